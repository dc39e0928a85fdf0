/*
 * Ktor StringValuesBuilder whose build() is narrowed to return Headers2.
 */
package app.http.headers

import io.ktor.util.StringValuesBuilder

interface HeadersBuilder : StringValuesBuilder {
    override fun build(): Headers2
}
