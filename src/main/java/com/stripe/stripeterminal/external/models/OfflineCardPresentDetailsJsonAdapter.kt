/*
 * Converts OfflineCardPresentDetails to and from a JSON object with Moshi. fromJson reads each key
 * by its index in options into a local variable and clears one bit of a mask per key seen. The
 * final mask decides between calling the constructor directly and calling a reflective defaults
 * constructor, which is cached in constructorRef. toJson writes the same seven keys back under the
 * same names.
 */
package com.stripe.stripeterminal.external.models

import json.RequestStateHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class OfflineCardPresentDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfflineCardPresentDetails>() {
    /**
     * Order matters: selectName returns the position in this list, and fromJson's branches 0 to 6
     * assume exactly this order. The JSON key "receipt" feeds the receiptDetails property in both
     * directions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand",
        "expMonth",
        "expYear",
        "last4",
        "readMethod",
        "cardholderName",
        "receipt",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expMonth")

    private val nullableReceiptDetailsAdapter: JsonAdapter<ReceiptDetails?> =
        moshi.adapter(ReceiptDetails::class.java, emptySet(), "receiptDetails")

    @Volatile private var constructorRef: Constructor<OfflineCardPresentDetails>? = null

    override fun toString() =
        "GeneratedJsonAdapter(OfflineCardPresentDetails)"

    override fun fromJson(reader: JsonReader): OfflineCardPresentDetails {
        var brand: String? = null
        var expMonth: Int? = 0
        var expYear: Int? = 0
        var last4: String? = null
        var readMethod: String? = null
        var cardholderName: String? = null
        var receiptDetails: ReceiptDetails? = null
        // Starts with all bits set, and each key read clears its own bit (brand 1, expMonth 2,
        // expYear 4, last4 8, readMethod 16, cardholderName 32, receipt 64), so a bit still set
        // marks a parameter that takes its Kotlin default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are skipped together with their value, so extra JSON
                    // properties are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brand = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    expMonth = this.intAdapter.fromJson(reader)
                    // expMonth and expYear are non-nullable constructor parameters, so a null from
                    // the adapter fails here, naming the key and passing the reader along.
                    if (expMonth == null) {
                        throw RequestStateHelper.unexpectedNull("expMonth", "expMonth", reader)
                    }
                    mask = mask and (2.inv())
                }

                2 -> {
                    expYear = this.intAdapter.fromJson(reader)
                    if (expYear == null) {
                        throw RequestStateHelper.unexpectedNull("expYear", "expYear", reader)
                    }
                    mask = mask and (4.inv())
                }

                3 -> {
                    last4 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    readMethod = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    cardholderName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    receiptDetails = this.nullableReceiptDetailsAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF80 has the low seven bits cleared, meaning every key was present. Example: an
        // object with only brand and expMonth leaves mask 0xFFFFFFFC, so the else branch runs and
        // the other five parameters take their defaults.
        if (mask == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OfflineCardPresentDetails(
                brand = brand,
                expMonth = expMonth!!,
                expYear = expYear!!,
                last4 = last4,
                readMethod = readMethod,
                cardholderName = cardholderName,
                receiptDetails = receiptDetails,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OfflineCardPresentDetails> =
                this.constructorRef
                    ?: OfflineCardPresentDetails::class.java.getDeclaredConstructor(
                        String::class.java,
                        java.lang.Integer.TYPE,
                        java.lang.Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ReceiptDetails::class.java,
                        Integer.TYPE,
                        RequestStateHelper.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Arguments are the seven values, then mask so that set bits select defaults, then
            // null for the trailing marker parameter; an absent expMonth or expYear still passes
            // its 0 placeholder, which the default replaces because its bit is set.
            return localConstructor.newInstance(
                brand,
                expMonth,
                expYear,
                last4,
                readMethod,
                cardholderName,
                receiptDetails,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OfflineCardPresentDetails?) {
        // A null value is rejected instead of written; the message points callers to nullSafe()
        // for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including nulls; whether null pairs appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        this.nullableStringAdapter.toJson(writer, value.brand)
        writer.name("expMonth")
        this.intAdapter.toJson(writer, value.expMonth)
        writer.name("expYear")
        this.intAdapter.toJson(writer, value.expYear)
        writer.name("last4")
        this.nullableStringAdapter.toJson(writer, value.last4)
        writer.name("readMethod")
        this.nullableStringAdapter.toJson(writer, value.readMethod)
        writer.name("cardholderName")
        this.nullableStringAdapter.toJson(writer, value.cardholderName)
        writer.name("receipt")
        this.nullableReceiptDetailsAdapter.toJson(writer, value.receiptDetails)
        writer.endObject()
    }
}
