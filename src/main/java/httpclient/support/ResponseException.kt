package httpclient.support

import br.c_2

/**
 * Holds a response together with a cause.
 */
class ResponseException(
    private val response: c_2,
    private val cause: Throwable
)
