/*
 * Declares typed keys under which plugin state, request state, responses, errors and decoded
 * responses can be stored in ktor Attributes.
 */
package httpclient.support

import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey

public val pluginStateKey: AttributeKey<ar.c_2> = AttributeKey()

public val requestStateKey: AttributeKey<ar.c_2> = AttributeKey()

public val responseKey: AttributeKey<HttpResponse> = AttributeKey()

public val errorKey: AttributeKey<ResponseException> = AttributeKey()

public val decodedResponseKey: AttributeKey<HttpResponse> = AttributeKey()
