/*
 * Moshi adapter for a setup attempt field that may hold a full object, a string id, or null. It
 * maps each form to a SetupAttemptUnion case and writes each case back in the same form.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.stripe.stripeterminal.external.models.SetupAttemptUnion.Expanded
import com.stripe.stripeterminal.external.models.SetupAttemptUnion.Reference

internal class SetupAttemptUnionJsonAdapter {
  @FromJson
  fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<SetupAttempt>): SetupAttemptUnion? {
    // The next token picks the case: an object becomes Expanded through the SetupAttempt delegate,
    // a null is consumed and returned as null, and any other token is read as a string id for
    // Reference.
    return when (jsonReader.peek()) {
      JsonReader.Token.BEGIN_OBJECT -> Expanded(delegate.fromJson(jsonReader)!!)
      JsonReader.Token.NULL -> jsonReader.nextNull<SetupAttemptUnion>()
      else -> Reference(jsonReader.nextString())
    }
  }

  @ToJson
  fun toJson(jsonWriter: JsonWriter, value: SetupAttemptUnion?, delegate: JsonAdapter<SetupAttempt>) {
    // Writing mirrors reading, so an Expanded value is written as an object, a Reference as its
    // bare id string, and null as JSON null.
    when (value) {
      is Expanded ->
        delegate.toJson(jsonWriter, value.setupAttempt)
      is Reference ->
        jsonWriter.value(value.id)
      null ->
        jsonWriter.nullValue()
    }
  }
}
