/*
 * Relays the result of a transaction lookup by session identifier to the owning provider. Each
 * outcome first closes the provider's TRANSACTION_LOOKUP profiler measurement, then posts the
 * matching session-identifier event to the provider's internal event queue.
 */
package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionLookupListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.AdditionalAccessoryCapabilities;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactions.Transaction;

class DefaultProvider$10
  implements TransactionLookupListener
{
  /**
   * Owning provider, whose profiler and internal event queue both callbacks use.
   */
  final DefaultProvider provider;

  DefaultProvider$10(DefaultProvider paramDefaultProvider)
  {
    this.provider = paramDefaultProvider;
  }

  @Override
  public void failure(String paramString, MposError paramMposError)
  {
    // The error's text becomes the measurement note, so a null error throws here before any event
    // is queued.
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, paramMposError.toString());
    this.provider.mInternalEventQueue.onTransactionLookupWithSessionIdentifierFailure(paramString, paramMposError);
    // Persisting comes after the failure event is queued.
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }

  @Override
  public void success(String paramString, Transaction paramTransaction, AdditionalAccessoryCapabilities paramAdditionalAccessoryCapabilities)
  {
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "transaction with session identifier found, transaction identifier '" + paramTransaction.getIdentifier() + "'");
    // The found transaction is recorded on the profiler before the success event is queued; this
    // path makes no persist call.
    this.provider.mProfiler.setTransaction(paramTransaction);
    this.provider.mInternalEventQueue.onTransactionLookupWithSessionIdentifierSuccess(paramString, paramTransaction);
  }
}
