package httpclient.support

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

/**
 * Runs block against a fresh HeadersBuilder and returns what build() builds from it.
 */
@Suppress("FunctionName", "KDocMissingDocumentation")
public fun HttpResponseData(block: HeadersBuilder.() -> Unit): Headers =
    HeadersBuilder()
        .apply { block() }
        .build()
