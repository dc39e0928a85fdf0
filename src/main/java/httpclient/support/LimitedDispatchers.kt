package httpclient.support

import fu.c1_2
import fu.i0_2

/** Returns the dispatcher from [c1_2.b] limited to [limit]; [dispatcherName] is not used. */
internal fun c1_2.limitedDispatcher(limit: Int, dispatcherName: String): i0_2 =
    c1_2.b().Z0(limit)
