/*
 * Converts Refund objects to and from JSON with Moshi. fromJson walks the object's keys and fills
 * one local per property. Only paymentMethodDetails is tracked in a bitmask, so that an absent key
 * lets the constructor apply its default; every other optional property simply stays null when its
 * key is missing. If that key was present, the primary constructor is called directly. Otherwise
 * the default-arguments constructor is looked up once by reflection, cached in constructorRef and
 * invoked with the mask. toJson writes all seventeen properties under their JSON names.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefundJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Refund>() {
  /**
   * Positions 0 to 16 are the indices selectName returns in fromJson. "charge" and "paymentIntent"
   * map to the properties chargeId and paymentIntentId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "charge",
      "currency", "description", "metadata", "paymentIntent", "reason", "created", "status",
      "balanceTransaction", "failureBalanceTransaction", "failureReason", "receiptNumber",
      "sourceTransferReversal", "transferReversal", "paymentMethodDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType gives a boxed Long, so a JSON null decodes to null for amount and created
   * instead of throwing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "amount")

  /**
   * One shared adapter serves all twelve nullable String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chargeId")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "metadata")

  private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> =
      moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "paymentMethodDetails")

  /**
   * Filled on the first decode that lacks "paymentMethodDetails". It is volatile so other threads
   * see the cached constructor; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Refund>? = null

  /**
   * Capacity 28 is the exact length: 21 characters for "GeneratedJsonAdapter(", 6 for "Refund" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Refund").append(')') }

  override fun fromJson(reader: JsonReader): Refund {
    var id: String? = null
    var amount: Long? = null
    var chargeId: String? = null
    var currency: String? = null
    var description: String? = null
    var metadata: Map<String, String>? = null
    var paymentIntentId: String? = null
    var reason: String? = null
    var created: Long? = null
    var status: String? = null
    var balanceTransaction: String? = null
    var failureBalanceTransaction: String? = null
    var failureReason: String? = null
    var receiptNumber: String? = null
    var sourceTransferReversal: String? = null
    var transferReversal: String? = null
    var paymentMethodDetails: PaymentMethodDetails? = null
    // Only bit 16 is ever cleared. Every other bit stays set and has no effect on parameters the
    // constructor gives no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull; a missing id fails later with
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // No bit is cleared, so an absent key and an explicit null both leave amount null.
          amount = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          chargeId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          currency = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          metadata = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        6 -> {
          paymentIntentId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          reason = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          created = nullableLongAdapter.fromJson(reader)
        }
        9 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          balanceTransaction = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          failureBalanceTransaction = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          failureReason = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          receiptNumber = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          sourceTransferReversal = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          transferReversal = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          paymentMethodDetails = nullablePaymentMethodDetailsAdapter.fromJson(reader)
          // Bit 16 matches paymentMethodDetails' position as the seventeenth constructor
          // parameter, counting from 0.
          mask0 = mask0 and 0x10000.inv()
        }
      }
    }
    reader.endObject()
    // This holds whenever the key appeared, even with a null value, so an explicit null is passed
    // straight through. JSON lacking the key keeps mask0 = -1 and takes the reflective path, where
    // the default applies instead.
    if (mask0 == 0x10000.inv())
      return Refund(id ?: throw Util.missingProperty("id", "id", reader), amount, chargeId,
          currency, description, metadata, paymentIntentId, reason, created, status,
          balanceTransaction, failureBalanceTransaction, failureReason, receiptNumber,
          sourceTransferReversal, transferReversal, paymentMethodDetails)
    else {
      // These parameter types must match Refund's constructor exactly, followed by the Int mask
      // and the marker; amount and created are boxed Longs here.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Refund> = this.constructorRef ?:
          Refund::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, PaymentMethodDetails::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.constructorRef = it }
      // With bit 16 set, paymentMethodDetails takes its default and the null passed for it is
      // ignored; the other values are used as read. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          amount,
          chargeId,
          currency,
          description,
          metadata,
          paymentIntentId,
          reason,
          created,
          status,
          balanceTransaction,
          failureBalanceTransaction,
          failureReason,
          receiptNumber,
          sourceTransferReversal,
          transferReversal,
          paymentMethodDetails,
          mask0,
          null)
    }
  }

  /**
   * The order of these calls fixes the output key order. "charge" and "paymentIntent" are written
   * back from chargeId and paymentIntentId, mirroring options.
   */
  override fun toJson(writer: JsonWriter, value_: Refund?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)
    writer.name("charge")
    nullableStringAdapter.toJson(writer, value_.chargeId)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("metadata")
    nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
    writer.name("paymentIntent")
    nullableStringAdapter.toJson(writer, value_.paymentIntentId)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("created")
    nullableLongAdapter.toJson(writer, value_.created)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("balanceTransaction")
    nullableStringAdapter.toJson(writer, value_.balanceTransaction)
    writer.name("failureBalanceTransaction")
    nullableStringAdapter.toJson(writer, value_.failureBalanceTransaction)
    writer.name("failureReason")
    nullableStringAdapter.toJson(writer, value_.failureReason)
    writer.name("receiptNumber")
    nullableStringAdapter.toJson(writer, value_.receiptNumber)
    writer.name("sourceTransferReversal")
    nullableStringAdapter.toJson(writer, value_.sourceTransferReversal)
    writer.name("transferReversal")
    nullableStringAdapter.toJson(writer, value_.transferReversal)
    writer.name("paymentMethodDetails")
    nullablePaymentMethodDetailsAdapter.toJson(writer, value_.paymentMethodDetails)
    writer.endObject()
  }
}
