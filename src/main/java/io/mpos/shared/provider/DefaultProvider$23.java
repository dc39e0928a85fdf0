/*
 * Reports the result of a refund to the provider. It closes the TRANSACTION_REFUND measurement,
 * queues an event, and persists the profiler at the end of both outcomes. The refund parameters
 * from construction are sent back only with the failure event.
 */
package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionRefundListener;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.parameters.TransactionParameters;

class DefaultProvider$23
  implements TransactionRefundListener
{
  final DefaultProvider provider;
  final TransactionParameters transactionParameters;

  DefaultProvider$23(DefaultProvider paramDefaultProvider, TransactionParameters paramTransactionParameters)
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
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REFUND, "transaction refund (v2.1 method), transaction identifier '" + paramTransaction.getIdentifier() + "'");
    // Unlike the status branching in the card-free refund listener, success here always queues the
    // approved event, whatever status the transaction carries.
    this.provider.mInternalEventQueue.onRefundTransactionApproved(paramTransaction);
    // Persisting runs only after the approved event is queued.
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }
}
