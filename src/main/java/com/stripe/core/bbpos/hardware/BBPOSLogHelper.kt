/*
 * Renders a nullable map as "{key: value,...}", or an empty string when null.
 */
package com.stripe.core.bbpos.hardware

fun Map<String, Any>?.toLogString(): String {
    return this?.let {
        this.keys.joinToString(",", "{", "}") { key -> "$key: ${this[key]}" }
    } ?: ""
}
