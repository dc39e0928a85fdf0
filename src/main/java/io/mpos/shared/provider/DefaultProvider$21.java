/*
 * Reports a refund made without a card to the provider. It closes the TRANSACTION_REFUND
 * measurement, picks an event from the returned transaction's status, and persists the profiler at
 * the end of both outcomes. The refund parameters from construction go back with failure events.
 */
package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionRefundListener;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.parameters.TransactionParameters;

class DefaultProvider$21
  implements TransactionRefundListener
{
  final DefaultProvider provider;
  final TransactionParameters transactionParameters;

  DefaultProvider$21(DefaultProvider paramDefaultProvider, TransactionParameters paramTransactionParameters)
  {
    this.provider = paramDefaultProvider;
    this.transactionParameters = paramTransactionParameters;
  }

  @Override
  public void failure(MposError paramMposError)
  {
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REFUND, paramMposError.toString());
    // No transaction exists on this path, so the transaction argument is null.
    this.provider.mInternalEventQueue.onRefundTransactionFailure(this.transactionParameters, paramMposError, null);
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }

  @Override
  public void success(Transaction paramTransaction)
  {
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REFUND, "transaction refund without card completed, transaction identifier '" + paramTransaction.getIdentifier() + "'");
    // The status picks the event. APPROVED queues approved and DECLINED queues declined. Any other
    // status queues the failure event with a null error and the returned transaction, the reverse
    // of the failure callback's null transaction.
    if (paramTransaction.getStatus().equals(TransactionStatus.APPROVED))
      this.provider.mInternalEventQueue.onRefundTransactionApproved(paramTransaction);
    else if (paramTransaction.getStatus().equals(TransactionStatus.DECLINED))
      this.provider.mInternalEventQueue.onRefundTransactionDeclined(paramTransaction);
    else
      this.provider.mInternalEventQueue.onRefundTransactionFailure(this.transactionParameters, null, paramTransaction);
    // Persisting runs after whichever of the three events was queued.
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }
}
