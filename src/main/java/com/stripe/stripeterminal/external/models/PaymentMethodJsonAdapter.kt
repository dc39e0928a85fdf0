/*
 * Converts PaymentMethod objects to and from JSON objects with Moshi. Each property is handed to a
 * child adapter that is built once in the constructor from the supplied Moshi instance. fromJson
 * reads keys in any order, matches them by their position in options, and records in a bitmask
 * which optional properties appeared. When all of them appeared it calls the primary constructor
 * directly. Otherwise it calls Kotlin's default-arguments constructor through reflection, so
 * absent properties get their declared defaults, and caches that constructor in constructorRef.
 * toJson writes every property back under the same JSON names.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethod>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so reordering this list
   * means renumbering the when branches. "card", "cardPresent" and "interacPresent" map to the
   * properties cardDetails, cardPresentDetails and interacPresentDetails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "card", "cardPresent",
      "created", "customer", "livemode", "metadata", "type", "interacPresent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableCardDetailsAdapter: JsonAdapter<CardDetails?> =
      moshi.adapter(CardDetails::class.java, emptySet(), "cardDetails")

  private val nullableCardPresentDetailsAdapter: JsonAdapter<CardPresentDetails?> =
      moshi.adapter(CardPresentDetails::class.java, emptySet(), "cardPresentDetails")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "livemode")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "metadata")

  /**
   * Filled lazily on the first decode that lacks some optional key. It is volatile so other
   * threads see the cached constructor; a race only causes a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethod>? = null

  /**
   * Capacity 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
   * "PaymentMethod" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentMethod").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethod {
    var id: String? = null
    var cardDetails: CardDetails? = null
    var cardPresentDetails: CardPresentDetails? = null
    // created and livemode start as placeholders because the default-arguments constructor takes
    // primitive slots for them. When their keys are absent, their mask bits stay set and the
    // constructor ignores these values.
    var created: Long? = 0L
    var customer: String? = null
    var livemode: Boolean? = false
    var metadata: Map<String, String>? = null
    var type: String? = null
    var interacPresentDetails: CardPresentDetails? = null
    // All bits start set. Each branch clears bit n for constructor parameter n, so a bit still set
    // means "not in the JSON, use the default". id (bit 0) is never cleared because its absence
    // throws instead.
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
          // An explicit JSON null for id fails here with unexpectedNull; a missing id fails later
          // with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          cardDetails = nullableCardDetailsAdapter.fromJson(reader)
          // A repeated key just overwrites the earlier value, and its bit is already clear.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          cardPresentDetails = nullableCardPresentDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          created = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("created", "created", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          customer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          livemode = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("livemode", "livemode", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          metadata = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          interacPresentDetails = nullableCardPresentDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // 0x1fe covers bits 1 to 8, so this holds only when all eight optional keys appeared. Example:
    // JSON with only id, created and livemode leaves mask0 = ~0x28, which differs, so the
    // reflective path runs with bits 1, 2, 4, 6, 7 and 8 still set.
    if (mask0 == 0x1fe.inv())
      // created!! and livemode!! cannot fail here, since their bits are cleared only after a
      // non-null read.
      return PaymentMethod(id ?: throw Util.missingProperty("id", "id", reader), cardDetails,
          cardPresentDetails, created!!, customer, livemode!!, metadata, type, interacPresentDetails)
    else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
          PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
          CardDetails::class.java, CardPresentDetails::class.java, Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Map::class.java, String::class.java,
          CardPresentDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // The mask goes into the Int slot and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          cardDetails,
          cardPresentDetails,
          created,
          customer,
          livemode,
          metadata,
          type,
          interacPresentDetails,
          mask0,
          null)
    }
  }

  /**
   * The order of these calls fixes the key order in the output; nullable properties are written
   * through their child adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentMethod?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("card")
    nullableCardDetailsAdapter.toJson(writer, value_.cardDetails)
    writer.name("cardPresent")
    nullableCardPresentDetailsAdapter.toJson(writer, value_.cardPresentDetails)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("customer")
    nullableStringAdapter.toJson(writer, value_.customer)
    writer.name("livemode")
    booleanAdapter.toJson(writer, value_.livemode)
    writer.name("metadata")
    nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("interacPresent")
    nullableCardPresentDetailsAdapter.toJson(writer, value_.interacPresentDetails)
    writer.endObject()
  }
}
