/*
 * Converts Charge values to and from JSON objects with Moshi, passing each property's value to a
 * per-type adapter that is fetched once from the Moshi instance. Reading matches each key against
 * a fixed name table, stores the value in a local variable, and records in two bit masks which of
 * the 34 keys after "id" were seen. If every one of them was seen, the Charge constructor is
 * called directly. Otherwise a constructor found by reflection receives the masks, so unseen
 * properties take the constructor's defaults; that constructor is cached in a volatile field.
 * Writing emits every property in the same key order, with paymentIntentId and paymentMethodId
 * written under the keys "paymentIntent" and "paymentMethod".
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ChargeJsonAdapter(moshi: Moshi) : JsonAdapter<Charge>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and the mask bit numbers both depend on this order. Inserting or reordering a name
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "amount", "amountRefunded", "application",
        "applicationFee", "applicationFeeAmount", "balanceTransaction", "captured", "created", "currency",
        "customer", "description", "dispute", "failureCode", "failureMessage", "invoice",
        "livemode", "metadata", "onBehalfOf", "order", "paid", "paymentIntent", "paymentMethod",
        "paymentMethodDetails", "receiptEmail", "receiptNumber", "receiptUrl", "refunded", "review",
        "statementDescriptor", "status", "transfer", "transferGroup", "statementDescriptorSuffix",
        "calculatedStatementDescriptor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for the four non-null Long properties; a JSON null read through it is rejected by the
     * unexpectedNull checks in fromJson rather than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "amount")

    /**
     * Same String type as stringAdapter, but its results are stored even when they are null,
     * because the matching Charge properties accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "application")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "captured")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "metadata")

    private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> = moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "paymentMethodDetails")

    /**
     * Lazily holds the default-argument constructor. Two threads may both look it up at the same
     * time; each gets a working constructor and the last write wins, while volatile makes the
     * stored reference visible to later readers.
     */
    @Volatile
    private var constructorRef: Constructor<Charge>? = null

    /**
     * The capacity 28 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 6 for "Charge" and 1 for ')'.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Charge").append(')')
    }

    /**
     * Expects the reader to be positioned at an object. If the same key appears twice, the later
     * value overwrites the earlier one, and its mask bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): Charge {
        // These eight primitive locals start at 0L or false instead of null. The reflective call
        // can then unbox them even when their key was absent; in that case the set mask bit makes
        // the constructor ignore the value and use its default.
        var amount: Long? = 0L
        var captured: Boolean? = false
        var created: Long? = 0L
        var livemode: Boolean? = false
        var paid: Boolean? = false
        var refunded: Boolean? = false
        var amountRefunded: Long? = 0L
        var applicationFeeAmount: Long? = 0L
        // id has no default and no mask bit, so it starts null and a missing "id" key makes both
        // constructor paths throw missingProperty.
        var id: String? = null
        var application: String? = null
        var applicationFee: String? = null
        var balanceTransaction: String? = null
        var currency: String? = null
        var customer: String? = null
        var description: String? = null
        var dispute: String? = null
        var failureCode: String? = null
        var failureMessage: String? = null
        var invoice: String? = null
        var metadata: Map<String, String>? = null
        var onBehalfOf: String? = null
        var order: String? = null
        var paymentIntentId: String? = null
        var paymentMethodId: String? = null
        var paymentMethodDetails: PaymentMethodDetails? = null
        var receiptEmail: String? = null
        var receiptNumber: String? = null
        var receiptUrl: String? = null
        var review: String? = null
        var statementDescriptor: String? = null
        var status: String? = null
        var transfer: String? = null
        var transferGroup: String? = null
        var statementDescriptorSuffix: String? = null
        var calculatedStatementDescriptor: String? = null
        // Bit n of mask0 stands for the parameter at options index n (0 to 31), and bit n of mask1
        // for index 32 + n. A set bit means the key was not seen, so every bit starts set and each
        // branch clears its own.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed,
            // which is why the -1 branch skips the name before skipping its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array, so unknown keys
                    // never change the result.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "id" fails here, at the reader's current path, instead of
                    // waiting for the missingProperty check after the loop.
                    id = stringAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    amount = longAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("amount", "amount", reader)
                    }
                    // Clears bit 1 for amount: -1 and 0xfffffffd gives 0xfffffffd, so only amount
                    // is marked as seen.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amountRefunded = longAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("amountRefunded", "amountRefunded", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A nullable branch clears its bit even when the JSON value is null, so an
                    // explicit null replaces the constructor default instead of falling back to
                    // it.
                    application = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    applicationFee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    applicationFeeAmount = longAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("applicationFeeAmount", "applicationFeeAmount", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    balanceTransaction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    captured = booleanAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("captured", "captured", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    created = longAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("created", "created", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    customer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    dispute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    failureCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    failureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    invoice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    livemode = booleanAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("livemode", "livemode", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    metadata = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    onBehalfOf = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    order = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    paid = booleanAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("paid", "paid", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    paymentIntentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    paymentMethodId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    paymentMethodDetails = nullablePaymentMethodDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    receiptEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    receiptNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    receiptUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    refunded = booleanAdapter.fromJson(reader) ?: run {
                        throw unexpectedNull("refunded", "refunded", reader)
                    }
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    review = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    statementDescriptor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    transfer = nullableStringAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so no toInt() is needed to clear bit 31,
                    // the sign bit.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    transferGroup = nullableStringAdapter.fromJson(reader)
                    // Indices 32 to 34 no longer fit in mask0, so they use bits 0 to 2 of mask1.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    statementDescriptorSuffix = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    calculatedStatementDescriptor = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 == 0x1 means bits 1 to 31 are all cleared, with bit 0 left set because id never
        // clears it. mask1 == 0xfffffff8 means its three low bits are cleared. Together they mean
        // all 34 keys after "id" were present.
        if (mask0 == 0x1 && mask1 == 0xfffffff8.toInt()) {
            // The !! operators cannot fail here: the primitive locals start non-null and are only
            // ever assigned non-null values, because the adapter branches throw on null.
            return Charge(
                id = id ?: throw missingProperty("id", "id", reader),
                amount = amount!!,
                amountRefunded = amountRefunded!!,
                application = application,
                applicationFee = applicationFee,
                applicationFeeAmount = applicationFeeAmount!!,
                balanceTransaction = balanceTransaction,
                captured = captured!!,
                created = created!!,
                currency = currency,
                customer = customer,
                description = description,
                dispute = dispute,
                failureCode = failureCode,
                failureMessage = failureMessage,
                invoice = invoice,
                livemode = livemode!!,
                metadata = metadata,
                onBehalfOf = onBehalfOf,
                order = order,
                paid = paid!!,
                paymentIntentId = paymentIntentId,
                paymentMethodId = paymentMethodId,
                paymentMethodDetails = paymentMethodDetails,
                receiptEmail = receiptEmail,
                receiptNumber = receiptNumber,
                receiptUrl = receiptUrl,
                refunded = refunded!!,
                review = review,
                statementDescriptor = statementDescriptor,
                status = status,
                transfer = transfer,
                transferGroup = transferGroup,
                statementDescriptorSuffix = statementDescriptorSuffix,
                calculatedStatementDescriptor = calculatedStatementDescriptor
            )
        } else {
            // At least one defaulted key was absent, so construction goes through the
            // default-argument constructor, which reads the masks to pick which arguments to
            // replace with defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Charge>? = constructorRef
            if (localConstructor == null) {
                // Parameter types must follow the order of Charge's constructor, then one Int per
                // mask and the marker type. Boxed Long and Boolean locals are passed to the
                // primitive parameters and unboxed by reflection.
                localConstructor = Charge::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    PaymentMethodDetails::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Example: {"id":"a","amount":5} leaves mask0 as 0xfffffffd and mask1 as -1. The
            // constructor then keeps id and amount and uses the defaults for all other parameters.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                amount,
                amountRefunded,
                application,
                applicationFee,
                applicationFeeAmount,
                balanceTransaction,
                captured,
                created,
                currency,
                customer,
                description,
                dispute,
                failureCode,
                failureMessage,
                invoice,
                livemode,
                metadata,
                onBehalfOf,
                order,
                paid,
                paymentIntentId,
                paymentMethodId,
                paymentMethodDetails,
                receiptEmail,
                receiptNumber,
                receiptUrl,
                refunded,
                review,
                statementDescriptor,
                status,
                transfer,
                transferGroup,
                statementDescriptorSuffix,
                calculatedStatementDescriptor,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Charge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("amount")
        longAdapter.toJson(writer, value.amount)

        writer.name("amountRefunded")
        longAdapter.toJson(writer, value.amountRefunded)

        writer.name("application")
        nullableStringAdapter.toJson(writer, value.application)

        writer.name("applicationFee")
        nullableStringAdapter.toJson(writer, value.applicationFee)

        writer.name("applicationFeeAmount")
        longAdapter.toJson(writer, value.applicationFeeAmount)

        writer.name("balanceTransaction")
        nullableStringAdapter.toJson(writer, value.balanceTransaction)

        writer.name("captured")
        booleanAdapter.toJson(writer, value.captured)

        writer.name("created")
        longAdapter.toJson(writer, value.created)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("customer")
        nullableStringAdapter.toJson(writer, value.customer)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("dispute")
        nullableStringAdapter.toJson(writer, value.dispute)

        writer.name("failureCode")
        nullableStringAdapter.toJson(writer, value.failureCode)

        writer.name("failureMessage")
        nullableStringAdapter.toJson(writer, value.failureMessage)

        writer.name("invoice")
        nullableStringAdapter.toJson(writer, value.invoice)

        writer.name("livemode")
        booleanAdapter.toJson(writer, value.livemode)

        writer.name("metadata")
        nullableMapOfStringStringAdapter.toJson(writer, value.metadata)

        writer.name("onBehalfOf")
        nullableStringAdapter.toJson(writer, value.onBehalfOf)

        writer.name("order")
        nullableStringAdapter.toJson(writer, value.order)

        writer.name("paid")
        booleanAdapter.toJson(writer, value.paid)

        // The property is named paymentIntentId but is written under the key "paymentIntent",
        // matching options index 21 so that a written Charge reads back into the same field.
        writer.name("paymentIntent")
        nullableStringAdapter.toJson(writer, value.paymentIntentId)

        // Same renaming for paymentMethodId, written as "paymentMethod" to match options index 22.
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethodId)

        writer.name("paymentMethodDetails")
        nullablePaymentMethodDetailsAdapter.toJson(writer, value.paymentMethodDetails)

        writer.name("receiptEmail")
        nullableStringAdapter.toJson(writer, value.receiptEmail)

        writer.name("receiptNumber")
        nullableStringAdapter.toJson(writer, value.receiptNumber)

        writer.name("receiptUrl")
        nullableStringAdapter.toJson(writer, value.receiptUrl)

        writer.name("refunded")
        booleanAdapter.toJson(writer, value.refunded)

        writer.name("review")
        nullableStringAdapter.toJson(writer, value.review)

        writer.name("statementDescriptor")
        nullableStringAdapter.toJson(writer, value.statementDescriptor)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("transfer")
        nullableStringAdapter.toJson(writer, value.transfer)

        writer.name("transferGroup")
        nullableStringAdapter.toJson(writer, value.transferGroup)

        writer.name("statementDescriptorSuffix")
        nullableStringAdapter.toJson(writer, value.statementDescriptorSuffix)

        writer.name("calculatedStatementDescriptor")
        nullableStringAdapter.toJson(writer, value.calculatedStatementDescriptor)

        writer.endObject()
    }
}
