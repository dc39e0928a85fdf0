package httpclient.support

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
/** Returns the dispatcher from [Dispatchers.IO] limited to [limit]; [dispatcherName] is not used. */
internal fun Dispatchers.limitedDispatcher(limit: Int, dispatcherName: String): CoroutineDispatcher =
    Dispatchers.IO.limitedParallelism(limit)
