package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionRegistrationListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.AdditionalAccessoryCapabilities;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactions.Transaction;

/**
 * Reports the result of registering a transaction to the provider. Each outcome closes the
 * TRANSACTION_REGISTRATION measurement and then queues a register event. Only the failure path
 * persists the profiler.
 */
class DefaultProvider$9
  implements TransactionRegistrationListener
{
  final DefaultProvider provider;

  DefaultProvider$9(DefaultProvider paramDefaultProvider)
  {
    this.provider = paramDefaultProvider;
  }

  @Override
  public void failure(MposError paramMposError)
  {
    // The error text becomes the measurement note, so a null error throws before the failure event
    // is queued.
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REGISTRATION, paramMposError.toString());
    this.provider.mInternalEventQueue.onTransactionRegisterFailure(paramMposError);
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }

  @Override
  public void success(Transaction paramTransaction, AdditionalAccessoryCapabilities paramAdditionalAccessoryCapabilities)
  {
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REGISTRATION, "registered transaction with id '" + paramTransaction.getIdentifier());
    // The registered transaction is recorded on the profiler before the success event is queued;
    // this path makes no persist call.
    this.provider.mProfiler.setTransaction(paramTransaction);
    this.provider.mInternalEventQueue.onTransactionRegisterSuccess(paramTransaction);
  }
}
