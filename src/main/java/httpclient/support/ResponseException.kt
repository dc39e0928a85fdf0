package httpclient.support

import io.ktor.client.statement.HttpResponse
/**
 * Holds a response together with a cause.
 */
class ResponseException(
    private val response: HttpResponse,
    private val cause: Throwable
)
