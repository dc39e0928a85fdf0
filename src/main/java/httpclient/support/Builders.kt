package httpclient.support

import app.http.headers.l_2
import app.http.headers.m_2

/**
 * Runs block against a fresh m_2 and returns what n() builds from it.
 */
@Suppress("FunctionName", "KDocMissingDocumentation")
public fun HttpResponseData(block: m_2.() -> Unit): l_2 =
    m_2()
        .apply { block() }
        .n()
