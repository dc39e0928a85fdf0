/*
 * Reports the end of a merchant abort back to the provider. Each outcome closes the
 * TRANSACTION_PROCESSING_ABORT measurement, then calls the provider's matching return method.
 * Neither path persists the profiler here.
 */
package io.mpos.shared.provider;

import io.mpos.core.workflows.listeners.TransactionAbortListener;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.transactions.Transaction;

class DefaultProvider$19
  implements TransactionAbortListener
{
  final DefaultProvider provider;
  /**
   * Success hands this reference to the provider, while failure hands over the plain transaction
   * field below.
   */
  final DefaultTransaction defaultTransaction;
  final Transaction transaction;

  DefaultProvider$19(DefaultProvider paramDefaultProvider, DefaultTransaction paramDefaultTransaction, Transaction paramTransaction)
  {
    this.provider = paramDefaultProvider;
    this.defaultTransaction = paramDefaultTransaction;
    this.transaction = paramTransaction;
  }

  @Override
  public void failure(MposError paramMposError)
  {
    // The error text is used as the measurement note, so a null error throws before the provider
    // is told.
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_PROCESSING_ABORT, paramMposError.toString());
    this.provider.returnTransactionAbortFailure(this.transaction, paramMposError);
  }

  @Override
  public void success()
  {
    // The measurement is closed before the provider is told of the completed abort.
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "merchant abort completed");
    this.provider.returnTransactionAbortSuccess(this.defaultTransaction);
  }
}
