/*
 * Reports the result of a transaction query to the provider. Each outcome closes a profiler
 * measurement, then queues an event that echoes the filter, flag and two integers of the query
 * unchanged. The profiler is persisted at the end of both outcomes.
 */
package io.mpos.shared.provider;

import io.mpos.core.processors.listeners.TransactionQueryListener;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Profiler;
import io.mpos.transactionprovider.FilterParameters;
import io.mpos.transactions.Transaction;

import java.util.List;

class DefaultProvider$28
  implements TransactionQueryListener
{
  final DefaultProvider provider;

  DefaultProvider$28(DefaultProvider paramDefaultProvider)
  {
    this.provider = paramDefaultProvider;
  }

  @Override
  public void failure(FilterParameters paramFilterParameters, boolean paramBoolean, int paramInt1, int paramInt2, MposError paramMposError)
  {
    // The query is measured under the TRANSACTION_LOOKUP category, the same one the
    // single-transaction lookups use.
    this.provider.mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, paramMposError.toString());
    // The query arguments are passed through untouched, so event handlers can match the result to
    // the request.
    this.provider.mInternalEventQueue.onQueryTransactionsFailure(paramFilterParameters, paramBoolean, paramInt1, paramInt2, paramMposError);
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }

  @Override
  public void success(FilterParameters paramFilterParameters, boolean paramBoolean, int paramInt1, int paramInt2, List<Transaction> paramList)
  {
    // The note counts the list, so a list of 3 gives "completed with 3 returned transactions"; an
    // empty list gives 0, and a null list throws before any event is queued.
    this.provider.mProfiler.endMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "transaction query completed with " + paramList.size() + " returned transactions");
    this.provider.mInternalEventQueue.onQueryTransactionsSuccess(paramFilterParameters, paramBoolean, paramInt1, paramInt2, paramList);
    this.provider.mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
  }
}
