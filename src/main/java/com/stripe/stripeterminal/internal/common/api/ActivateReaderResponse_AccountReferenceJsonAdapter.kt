/*
 * Converts the nested AccountReference to and from JSON with Moshi. It reads only storeId,
 * tracking its presence in bit 0 of mask0, and skips every other key. When storeId is absent it
 * calls the defaults constructor, found through reflection and cached; when present it calls the
 * constructor directly. toJson writes the single storeId key.
 */
package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor


import com.squareup.moshi.internal.Util
class ActivateReaderResponse_AccountReferenceJsonAdapter(moshi: Moshi) :
        JsonAdapter<ActivateReaderResponse.AccountReference>() {

    @Volatile
    private var constructorRef: Constructor<ActivateReaderResponse.AccountReference>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("storeId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    override fun toString(): String = StringBuilder(61).apply {
        append("GeneratedJsonAdapter(").append("ActivateReaderResponse.AccountReference").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): ActivateReaderResponse.AccountReference {
        var storeId: String? = null
        // Reading storeId clears bit 0, which turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Every other key is skipped along with its value.
                    reader.skipValue()
                }
                0 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means storeId was read, so it is passed directly, even when it is null.
        return if (mask0 == -2) {
            // All parameters of the primary constructor are in the mask.
            // Therefore we can call the constructor directly (it is faster)
            ActivateReaderResponse.AccountReference(
            storeId
            )} else {
            // Reached only when storeId was missing; mask -1 leaves bit 0 set, so the constructor
            // uses the default for storeId.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActivateReaderResponse.AccountReference> =
            this.constructorRef ?:
            ActivateReaderResponse.AccountReference::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }

            localConstructor.newInstance(
            /* storeId = */storeId,
            /* mask0 = */mask0,
            /* DefaultConstructorMarker = */null)
        }
    }


    /**
     * A null reference throws; wrap the adapter with nullSafe to write a null instead.
     */
    override fun toJson(writer: JsonWriter, reference: ActivateReaderResponse.AccountReference?) {
        if (reference == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, reference.storeId)
        writer.endObject()
    }
}
