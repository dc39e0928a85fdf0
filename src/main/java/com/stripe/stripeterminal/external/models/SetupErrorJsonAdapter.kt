/*
 * Converts SetupError objects to and from JSON with Moshi. Every property except type is read as
 * nullable and stays null when its key is missing, so fromJson needs no bitmask or reflective
 * constructor and always calls the primary constructor. type is required: an explicit null or a
 * missing key both throw. The nested paymentMethod is decoded and encoded by whatever adapter the
 * Moshi instance supplies for PaymentMethod.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SetupErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetupError>() {
  /**
   * Positions 0 to 7 are the indices selectName returns, so they must line up with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "declineCode", "docUrl",
      "message", "param", "paymentMethod", "paymentMethodType", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  /**
   * A null result from this adapter is turned into an error in fromJson rather than stored.
   */
  private val setupErrorTypeAdapter: JsonAdapter<SetupErrorType> =
      moshi.adapter(SetupErrorType::class.java, emptySet(), "type")

  /**
   * Capacity 32 is the exact length: 21 characters for "GeneratedJsonAdapter(", 10 for
   * "SetupError" and 1 for ")".
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("SetupError").append(')') }

  override fun fromJson(reader: JsonReader): SetupError {
    var code: String? = null
    var declineCode: String? = null
    var docUrl: String? = null
    var message: String? = null
    var param: String? = null
    var paymentMethod: PaymentMethod? = null
    var paymentMethodType: String? = null
    var type: SetupErrorType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          declineCode = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          docUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          param = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // A null or absent paymentMethod leaves the property null; any error inside the nested
          // object propagates out of this call.
          paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
        }
        6 -> {
          paymentMethodType = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // An explicit JSON null for type fails here, naming the property and the reader's path.
          type = setupErrorTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
      }
    }
    reader.endObject()
    // A missing type is caught only after endObject, so the whole object has been consumed before
    // missingProperty is thrown.
    return SetupError(code, declineCode, docUrl, message, param, paymentMethod, paymentMethodType,
        type ?: throw Util.missingProperty("type", "type", reader))
  }

  /**
   * The order of these calls fixes the output key order. type is always written through its
   * non-null adapter, while the other seven properties may be null.
   */
  override fun toJson(writer: JsonWriter, value_: SetupError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("declineCode")
    nullableStringAdapter.toJson(writer, value_.declineCode)
    writer.name("docUrl")
    nullableStringAdapter.toJson(writer, value_.docUrl)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("param")
    nullableStringAdapter.toJson(writer, value_.param)
    writer.name("paymentMethod")
    nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("paymentMethodType")
    nullableStringAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("type")
    setupErrorTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
