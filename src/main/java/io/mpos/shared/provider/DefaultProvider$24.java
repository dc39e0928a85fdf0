/*
 * Reports the result of capturing a transaction to the provider. It closes the TRANSACTION_CAPTURE
 * measurement and queues a capture event that carries the parameters given at construction. The
 * profiler is persisted at the end of both outcomes.
 */
package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionCaptureListener;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.parameters.TransactionParameters;

class DefaultProvider$24
  implements TransactionCaptureListener
{
  final DefaultProvider provider;
  /**
   * These parameters are sent back with both the failure and the approved event.
   */
  final TransactionParameters transactionParameters;

  DefaultProvider$24(DefaultProvider paramDefaultProvider, TransactionParameters paramTransactionParameters)
  {
    this.provider = paramDefaultProvider;
    this.transactionParameters = paramTransactionParameters;
  }

  @Override
  public void failure(MposError paramMposError)
  {
    // The error text becomes the measurement note, so a null error throws before any event is
    // queued.
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_CAPTURE, paramMposError.toString());
    this.provider.mInternalEventQueue.onCaptureTransactionFailure(this.transactionParameters, paramMposError);
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }

  @Override
  public void success(Transaction paramTransaction)
  {
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_CAPTURE, "transaction capture, transaction identifier '" + paramTransaction.getIdentifier() + "'");
    // Success is always reported as approved, paired with the original parameters and the returned
    // transaction.
    this.provider.mInternalEventQueue.onCaptureTransactionApproved(this.transactionParameters, paramTransaction);
    // Persisting runs only after the event is queued.
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }
}
