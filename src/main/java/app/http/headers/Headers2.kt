/*
 * Ktor Headers subtype; its companion exposes EmptyHeaders.EMPTY as the default instance.
 */
package app.http.headers

import io.ktor.http.Headers

interface Headers2 : Headers {

    companion object {
        val default: Headers2 = EmptyHeaders.EMPTY
    }
}
