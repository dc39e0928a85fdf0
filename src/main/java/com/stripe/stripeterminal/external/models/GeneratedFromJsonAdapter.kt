/*
 * Reads and writes GeneratedFrom objects with the keys "charge", "paymentMethodDetails" and
 * "setupAttempt", all of which may hold null. As in the Charge adapter, each seen key clears one
 * bit of a mask. When all three keys were seen, the constructor is called directly; otherwise a
 * cached reflective default-argument constructor fills in the missing ones.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

public class GeneratedFromJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedFrom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge", "paymentMethodDetails",
            "setupAttempt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "charge")

    private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> =
            moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "paymentMethodDetails")

    @Volatile
    private var constructorRef: Constructor<GeneratedFrom>? = null

    /**
     * 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "GeneratedFrom" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GeneratedFrom").append(')')
    }

    override fun fromJson(reader: JsonReader): GeneratedFrom {
        var charge: String? = null
        var paymentMethodDetails: PaymentMethodDetails? = null
        var setupAttempt: String? = null
        // Bits 0, 1 and 2 stand for charge, paymentMethodDetails and setupAttempt; each starts set
        // and is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentMethodDetails = nullablePaymentMethodDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    setupAttempt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its three low bits cleared, so this holds only when all three keys
        // were present, even if their values were null.
        if (mask0 == 0xfffffff8.toInt()) {
            return GeneratedFrom(charge, paymentMethodDetails, setupAttempt)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<GeneratedFrom>? = constructorRef
            if (localConstructor == null) {
                localConstructor =
                        GeneratedFrom::class.java.getDeclaredConstructor(String::class.java,
                        PaymentMethodDetails::class.java, String::class.java, Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER)
                // Caches the lookup so later partial objects skip reflection.
                this.constructorRef = localConstructor
            }
            // Example: {"charge":"c"} leaves mask0 as 0xfffffffe, so charge is kept while
            // paymentMethodDetails and setupAttempt take their defaults.
            return localConstructor.newInstance(charge, paymentMethodDetails, setupAttempt, mask0,
                    null)
        }
    }

    /**
     * A null value throws instead of being written; the three properties are always written in the
     * order of the key table.
     */
    override fun toJson(writer: JsonWriter, value: GeneratedFrom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge")
        nullableStringAdapter.toJson(writer, value.charge)

        writer.name("paymentMethodDetails")
        nullablePaymentMethodDetailsAdapter.toJson(writer, value.paymentMethodDetails)

        writer.name("setupAttempt")
        nullableStringAdapter.toJson(writer, value.setupAttempt)

        writer.endObject()
    }
}
