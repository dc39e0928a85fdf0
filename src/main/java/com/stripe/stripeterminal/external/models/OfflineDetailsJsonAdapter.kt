/*
 * Converts OfflineDetails to and from a JSON object with Moshi, handing the nested card-present
 * and amount details to adapters from the same Moshi instance. fromJson reads keys by their index
 * in options and tracks defaulted parameters in a bit mask. It requires storedAt, which has no
 * default and no mask bit. When every defaulted key was read, it calls the constructor directly;
 * otherwise it calls a cached reflective defaults constructor. toJson writes all five keys under
 * the same names.
 */
package com.stripe.stripeterminal.external.models

import json.RequestStateHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

internal class OfflineDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfflineDetails>() {
    /**
     * Index order here drives fromJson's branches 0 to 4, and the keys match the property names
     * one to one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "storedAt",
        "cardPresentDetails",
        "amountDetails",
        "requiresUpload",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "storedAt")

    private val nullableOfflineCardPresentDetailsAdapter:
        JsonAdapter<OfflineCardPresentDetails?> =
        moshi.adapter(
            OfflineCardPresentDetails::class.java,
            emptySet(),
            "cardPresentDetails",
        )

    private val nullableAmountDetailsAdapter: JsonAdapter<AmountDetails?> =
        moshi.adapter(AmountDetails::class.java, emptySet(), "amountDetails")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "requiresUpload")

    @Volatile private var constructorRef: Constructor<OfflineDetails>? = null

    override fun toString() = "GeneratedJsonAdapter(OfflineDetails)"

    override fun fromJson(reader: JsonReader): OfflineDetails {
        var id: String? = null
        var storedAt: Date? = null
        var cardPresentDetails: OfflineCardPresentDetails? = null
        var amountDetails: AmountDetails? = null
        var requiresUpload: Boolean? = false
        // Bits are cleared as keys are read: id 1, cardPresentDetails 4, amountDetails 8,
        // requiresUpload 16. Bit 2 would belong to storedAt, which has no default, so it is never
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    // storedAt stays null when its key is absent, and that case is caught after
                    // the loop by missingProperty; an explicit null is rejected here by
                    // unexpectedNull.
                    storedAt = this.dateAdapter.fromJson(reader)
                    if (storedAt == null) {
                        throw RequestStateHelper.unexpectedNull(
                            "storedAt",
                            "storedAt",
                            reader,
                        )
                    }
                }

                2 -> {
                    cardPresentDetails =
                        this.nullableOfflineCardPresentDetailsAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    amountDetails = this.nullableAmountDetailsAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    requiresUpload = this.booleanAdapter.fromJson(reader)
                    // requiresUpload is a primitive Boolean in the constructor, so null cannot be
                    // passed and is rejected here.
                    if (requiresUpload == null) {
                        throw RequestStateHelper.unexpectedNull(
                            "requiresUpload",
                            "requiresUpload",
                            reader,
                        )
                    }
                    mask = mask and (16.inv())
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE2 has every bit set except 1, 4, 8 and 16, meaning all four defaulted keys were
        // read. Example: an object with only storedAt and requiresUpload leaves mask 0xFFFFFFEF,
        // so id, cardPresentDetails and amountDetails keep their bits and take their defaults
        // through the else branch.
        if (mask == 0xFFFFFFE2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OfflineDetails(
                id = id,
                storedAt = storedAt ?: throw RequestStateHelper.missingProperty(
                    "storedAt",
                    "storedAt",
                    reader,
                ),
                cardPresentDetails = cardPresentDetails,
                amountDetails = amountDetails,
                requiresUpload = requiresUpload!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OfflineDetails> =
                this.constructorRef
                    ?: OfflineDetails::class.java.getDeclaredConstructor(
                        String::class.java,
                        Date::class.java,
                        OfflineCardPresentDetails::class.java,
                        AmountDetails::class.java,
                        Boolean::class.javaPrimitiveType,
                        Integer.TYPE,
                        RequestStateHelper.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Passes the five values, then mask, then null for the marker parameter; storedAt is
            // checked the same way as on the direct path, so a missing key fails on both branches.
            return localConstructor.newInstance(
                id,
                storedAt ?: throw RequestStateHelper.missingProperty(
                    "storedAt",
                    "storedAt",
                    reader,
                ),
                cardPresentDetails,
                amountDetails,
                requiresUpload,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OfflineDetails?) {
        // Null values are refused here; callers must wrap the adapter with nullSafe() to write
        // them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("storedAt")
        this.dateAdapter.toJson(writer, value.storedAt)
        writer.name("cardPresentDetails")
        this.nullableOfflineCardPresentDetailsAdapter.toJson(writer, value.cardPresentDetails)
        writer.name("amountDetails")
        this.nullableAmountDetailsAdapter.toJson(writer, value.amountDetails)
        writer.name("requiresUpload")
        this.booleanAdapter.toJson(writer, value.requiresUpload)
        writer.endObject()
    }
}
