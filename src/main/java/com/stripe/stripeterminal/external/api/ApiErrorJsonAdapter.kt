/*
 * Moshi adapter that maps an ApiError to and from its inner error object. Reading wraps a decoded
 * InnerError, and writing emits only the wrapped error through the InnerError delegate.
 */
package com.stripe.stripeterminal.external.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.stripe.stripeterminal.external.serialization.InnerError

internal class ApiErrorJsonAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<InnerError>): ApiError {
        // An object token is decoded by the delegate, and the non-null assertion throws if the
        // delegate yields null.
        return if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            val error = delegate.fromJson(jsonReader)!!
            ApiError(error)
        } else {
            // Any non-object token is read as a generic JSON value and cast directly to ApiError.
            val jsonValue = jsonReader.readJsonValue()

            jsonValue as ApiError
        }
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, value: ApiError?, delegate: JsonAdapter<InnerError>) {
        // A null ApiError is written as JSON null rather than passed to the delegate.
        if (value == null) {
            jsonWriter.nullValue()
        } else {
            delegate.toJson(jsonWriter, value.error)
        }
    }
}
