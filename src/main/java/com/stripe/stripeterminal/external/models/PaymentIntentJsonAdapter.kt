/*
 * Converts PaymentIntent objects to and from JSON objects whose keys are the property names,
 * except that the payment method travels under "paymentMethod". Each property has its own delegate
 * adapter, built once from the Moshi instance. The `fromJson` method reads keys in any order into
 * locals and records in a bitmask which keys it saw. It then calls the constructor directly when
 * every defaulted key was present, or otherwise calls a cached reflective constructor that fills
 * in defaults. The `toJson` method writes every property in a fixed order using the same delegate
 * adapters.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.stripe.stripeterminal.external.api.ApiError
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
/**
 * Holds no state that changes during parsing apart from the cached constructor, so one instance
 * can serve many reads and writes.
 */
public class PaymentIntentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentIntent>() {
  /**
   * Caches the reflective defaults constructor after its first lookup; volatile so other threads
   * see the stored reference. Two threads racing may both look it up, but both get the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentIntent>? = null

  /**
   * The position of each name here is the index that selectName returns, and the `when` in
   * `fromJson` depends on that. Reordering or inserting a name without renumbering the branches
   * would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
      "amountCapturable", "amountReceived", "application", "applicationFeeAmount", "canceledAt",
      "cancellationReason", "captureMethod", "charges", "clientSecret", "confirmationMethod",
      "created", "currency", "customer", "description", "invoice", "lastPaymentError", "livemode",
      "metadata", "onBehalfOf", "paymentMethod", "receiptEmail", "review", "setupFutureUsage",
      "statementDescriptor", "status", "transferGroup", "amountDetails", "amountTip",
      "statementDescriptorSuffix", "paymentMethodOptions")

  /**
   * Shared by every nullable String property, both when reading and when writing; the last
   * argument only names the property in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Uses the primitive long type, so a JSON null for any of the amounts, `canceledAt` or `created`
   * is turned into an error below rather than a zero.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

  private val nullableChargesListAdapter: JsonAdapter<ChargesList?> =
      moshi.adapter(ChargesList::class.java, emptySet(), "charges")

  private val nullableApiErrorAdapter: JsonAdapter<ApiError?> =
      moshi.adapter(ApiError::class.java, emptySet(), "lastPaymentError")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "livemode")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "metadata")

  /**
   * Registered under the property name `paymentMethodUnion`, while the JSON key read and written
   * for it is "paymentMethod".
   */
  private val nullablePaymentMethodUnionAdapter: JsonAdapter<PaymentMethodUnion?> =
      moshi.adapter(PaymentMethodUnion::class.java, emptySet(), "paymentMethodUnion")

  private val nullablePaymentIntentStatusAdapter: JsonAdapter<PaymentIntentStatus?> =
      moshi.adapter(PaymentIntentStatus::class.java, emptySet(), "status")

  private val nullableAmountDetailsAdapter: JsonAdapter<AmountDetails?> =
      moshi.adapter(AmountDetails::class.java, emptySet(), "amountDetails")

  /**
   * Uses the boxed Long type, so `amountTip` accepts a JSON null, unlike the primitive amount
   * fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "amountTip")

  private val nullablePaymentMethodOptionsAdapter: JsonAdapter<PaymentMethodOptions?> =
      moshi.adapter(PaymentMethodOptions::class.java, emptySet(), "paymentMethodOptions")

  /**
   * The capacity of 35 matches the exact length of the resulting text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentIntent").append(')') }

  /**
   * Throws if a non-null field holds a JSON null. Later duplicates of a key overwrite earlier
   * values. Keys that are absent keep the constructor's defaults rather than the local starting
   * values.
   */
  override fun fromJson(reader: JsonReader): PaymentIntent {
    // All 32 bits start set. Reading the key at option index n clears bit n for indices 1 to 31,
    // so a clear bit means "value supplied" and a set bit means "use the default". Bit 0 belongs
    // to `id` and is never cleared here.
    var mask0 = -1
    var id: String? = null
    var amount = 0L
    var amountCapturable = 0L
    var amountReceived = 0L
    var application: String? = null
    var applicationFeeAmount = 0L
    var canceledAt = 0L
    var cancellationReason: String? = null
    var captureMethod: String? = null
    var charges: ChargesList? = null
    var clientSecret: String? = null
    var confirmationMethod: String? = null
    var created = 0L
    var currency: String? = null
    var customer: String? = null
    var description: String? = null
    var invoice: String? = null
    var lastPaymentError: ApiError? = null
    var livemode = false
    var metadata: Map<String, String>? = null
    var onBehalfOf: String? = null
    var paymentMethodUnion: PaymentMethodUnion? = null
    var receiptEmail: String? = null
    var review: String? = null
    var setupFutureUsage: String? = null
    var statementDescriptor: String? = null
    var status: PaymentIntentStatus? = null
    var transferGroup: String? = null
    var amountDetails: AmountDetails? = null
    var amountTip: Long? = null
    var statementDescriptorSuffix: String? = null
    var paymentMethodOptions: PaymentMethodOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next name against the options table; a return value of -1 means the name is
      // not among the 32 known keys.
      when (reader.selectName(options)) {
        // Does not touch the mask, so whether `id` is present has no effect on which constructor
        // path is taken.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A JSON null here fails immediately with a message naming both the property and the
          // JSON key, instead of leaving `amount` at 0.
          amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          // Clearing only bit 1 marks `amount` as supplied. For example, after reading just
          // "amount", the mask is -1 with bit 1 cleared, which is 0xFFFFFFFD.
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          amountCapturable = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amountCapturable", "amountCapturable", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          amountReceived = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amountReceived", "amountReceived", reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          application = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          applicationFeeAmount = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("applicationFeeAmount", "applicationFeeAmount", reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          canceledAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceledAt",
              "canceledAt", reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          cancellationReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          captureMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          charges = nullableChargesListAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          clientSecret = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          confirmationMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
              "created", reader)
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          customer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }

        16 -> {
          invoice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> {
          lastPaymentError = nullableApiErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }

        18 -> {
          // Like the long fields, `livemode` rejects a JSON null rather than falling back to
          // false.
          livemode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livemode",
              "livemode", reader)
          mask0 = mask0 and 0x40000.inv()
        }

        19 -> {
          metadata = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }

        20 -> {
          onBehalfOf = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }

        21 -> {
          paymentMethodUnion = nullablePaymentMethodUnionAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }

        22 -> {
          receiptEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }

        23 -> {
          review = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }

        24 -> {
          setupFutureUsage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }

        25 -> {
          statementDescriptor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }

        26 -> {
          status = nullablePaymentIntentStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }

        27 -> {
          transferGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }

        28 -> {
          amountDetails = nullableAmountDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }

        29 -> {
          // A JSON null is stored as null and still clears bit 29, so an explicit null overrides
          // any default that the constructor would give.
          amountTip = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }

        30 -> {
          statementDescriptorSuffix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }

        31 -> {
          paymentMethodOptions = nullablePaymentMethodOptionsAdapter.fromJson(reader)
          // The literal 0x80000000 does not fit in an Int, so it is converted to reach bit 31 for
          // the last option.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value, including any nested object or array, are consumed so the
          // loop can continue with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of exactly 0x1 means bits 1 through 31 were all cleared, so every one of those 31
    // keys appeared at least once. Missing even one key, such as "amountTip", leaves its bit set
    // and takes the reflective path.
    return if (mask0 == 0x00000001) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      PaymentIntent(
        id = id,
        amount = amount,
        amountCapturable = amountCapturable,
        amountReceived = amountReceived,
        application = application,
        applicationFeeAmount = applicationFeeAmount,
        canceledAt = canceledAt,
        cancellationReason = cancellationReason,
        captureMethod = captureMethod,
        charges = charges,
        clientSecret = clientSecret,
        confirmationMethod = confirmationMethod,
        created = created,
        currency = currency,
        customer = customer,
        description = description,
        invoice = invoice,
        lastPaymentError = lastPaymentError,
        livemode = livemode,
        metadata = metadata,
        onBehalfOf = onBehalfOf,
        paymentMethodUnion = paymentMethodUnion,
        receiptEmail = receiptEmail,
        review = review,
        setupFutureUsage = setupFutureUsage,
        statementDescriptor = statementDescriptor,
        status = status,
        transferGroup = transferGroup,
        amountDetails = amountDetails,
        amountTip = amountTip,
        statementDescriptorSuffix = statementDescriptorSuffix,
        paymentMethodOptions = paymentMethodOptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. Use a cache to avoid repeated
      // reflection calls.
      val localConstructor: Constructor<PaymentIntent> = this.constructorRef ?:
        PaymentIntent::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, ChargesList::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, ApiError::class.java,
          Boolean::class.javaPrimitiveType, Map::class.java, String::class.java,
          PaymentMethodUnion::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, PaymentIntentStatus::class.java, String::class.java,
          AmountDetails::class.java, Long::class.javaObjectType, String::class.java,
          PaymentMethodOptions::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the 32 values come an extra String argument, passed as null, then `mask0`, and then
      // a second mask of -1. The -1 keeps every bit set for that extra parameter, so its default
      // applies and the null is ignored. The last null fills the marker parameter in the lookup
      // signature above.
      localConstructor.newInstance(
          id,
          amount,
          amountCapturable,
          amountReceived,
          application,
          applicationFeeAmount,
          canceledAt,
          cancellationReason,
          captureMethod,
          charges,
          clientSecret,
          confirmationMethod,
          created,
          currency,
          customer,
          description,
          invoice,
          lastPaymentError,
          livemode,
          metadata,
          onBehalfOf,
          paymentMethodUnion,
          receiptEmail,
          review,
          setupFutureUsage,
          statementDescriptor,
          status,
          transferGroup,
          amountDetails,
          amountTip,
          statementDescriptorSuffix,
          paymentMethodOptions,
          null,
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Rejects a null PaymentIntent outright; callers wanting to write null must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PaymentIntent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. For null-valued properties, whether
    // the key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    longAdapter.toJson(writer, value_.amount)
    writer.name("amountCapturable")
    longAdapter.toJson(writer, value_.amountCapturable)
    writer.name("amountReceived")
    longAdapter.toJson(writer, value_.amountReceived)
    writer.name("application")
    nullableStringAdapter.toJson(writer, value_.application)
    writer.name("applicationFeeAmount")
    longAdapter.toJson(writer, value_.applicationFeeAmount)
    writer.name("canceledAt")
    longAdapter.toJson(writer, value_.canceledAt)
    writer.name("cancellationReason")
    nullableStringAdapter.toJson(writer, value_.cancellationReason)
    writer.name("captureMethod")
    nullableStringAdapter.toJson(writer, value_.captureMethod)
    writer.name("charges")
    nullableChargesListAdapter.toJson(writer, value_.charges)
    writer.name("clientSecret")
    nullableStringAdapter.toJson(writer, value_.clientSecret)
    writer.name("confirmationMethod")
    nullableStringAdapter.toJson(writer, value_.confirmationMethod)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("customer")
    nullableStringAdapter.toJson(writer, value_.customer)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("invoice")
    nullableStringAdapter.toJson(writer, value_.invoice)
    writer.name("lastPaymentError")
    nullableApiErrorAdapter.toJson(writer, value_.lastPaymentError)
    writer.name("livemode")
    booleanAdapter.toJson(writer, value_.livemode)
    writer.name("metadata")
    nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
    writer.name("onBehalfOf")
    nullableStringAdapter.toJson(writer, value_.onBehalfOf)
    // Written under "paymentMethod", the same key that `fromJson` reads at index 21, so output
    // read back fills `paymentMethodUnion` again.
    writer.name("paymentMethod")
    nullablePaymentMethodUnionAdapter.toJson(writer, value_.paymentMethodUnion)
    writer.name("receiptEmail")
    nullableStringAdapter.toJson(writer, value_.receiptEmail)
    writer.name("review")
    nullableStringAdapter.toJson(writer, value_.review)
    writer.name("setupFutureUsage")
    nullableStringAdapter.toJson(writer, value_.setupFutureUsage)
    writer.name("statementDescriptor")
    nullableStringAdapter.toJson(writer, value_.statementDescriptor)
    writer.name("status")
    nullablePaymentIntentStatusAdapter.toJson(writer, value_.status)
    writer.name("transferGroup")
    nullableStringAdapter.toJson(writer, value_.transferGroup)
    writer.name("amountDetails")
    nullableAmountDetailsAdapter.toJson(writer, value_.amountDetails)
    writer.name("amountTip")
    nullableLongAdapter.toJson(writer, value_.amountTip)
    writer.name("statementDescriptorSuffix")
    nullableStringAdapter.toJson(writer, value_.statementDescriptorSuffix)
    writer.name("paymentMethodOptions")
    nullablePaymentMethodOptionsAdapter.toJson(writer, value_.paymentMethodOptions)
    writer.endObject()
  }
}
