/*
 * Copies response headers into a TreeMap whose key lookups ignore letter case.
 */
package com.stripe.core.restclient

import okhttp3.Headers
import java.util.TreeMap

internal fun Headers.toCaseInsensitive(): TreeMap<String, String> {
    return TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(this@toCaseInsensitive.toMap()) }
}
