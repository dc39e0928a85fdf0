/*
 * Converts ActivateReaderResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against options and clears one bit of mask0 per field read. If all eight fields
 * arrived it calls the primary constructor; otherwise it calls the defaults constructor through
 * reflection, so absent fields take their declared defaults. toJson writes all eight keys under
 * the same JSON names, so both directions agree on sdkRpcSessionToken and readerRpcSessionToken.
 */
package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor


import com.squareup.moshi.internal.Util
class ActivateReaderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivateReaderResponse>() {

    @Volatile
    private var constructorRef: Constructor<ActivateReaderResponse>? = null

    /**
     * The order here fixes the indices selectName returns, 0 through 7, which must match the when
     * branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountRef",
            "accountId",
            "livemode",
            "readerId",
            "stripeSessionToken",
            "sdkRpcSessionToken",
            "readerRpcSessionToken",
            "connectionContextId")

    private val nullableAccountReferenceAdapter:
            JsonAdapter<ActivateReaderResponse.AccountReference?> =
            moshi.adapter(ActivateReaderResponse.AccountReference::class.java, emptySet(),
                    "accountRef")

    /**
     * One adapter serves all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accountId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "livemode")

    /**
     * Builds "GeneratedJsonAdapter(ActivateReaderResponse)", 21 + 22 + 1 = 44 characters, which is
     * the capacity given.
     */
    override fun toString(): String = StringBuilder(44).apply {
            append("GeneratedJsonAdapter(").append("ActivateReaderResponse").append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): ActivateReaderResponse {
            var result: ActivateReaderResponse.AccountReference? = null
            // All bits start set, and reading field i clears bit i. For example, reading only
            // accountId and livemode clears bits 1 and 2, which leaves -7.
            var mask0 = -1
            var accountId: String? = null
            var livemode: Boolean? = false
            var readerId: String? = null
            var stripeSessionToken: String? = null
            var rpcSessionToken: String? = null
            var readerSessionToken: String? = null
            var connectionContextId: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are consumed along with their values, so extra fields in the reply
                // do not stop parsing.
                reader.skipValue()
                }
                0 -> {
                result = nullableAccountReferenceAdapter.fromJson(reader)
                mask0 = mask0 and (1.inv())
                }
                1 -> {
                accountId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (2.inv())
                }
                2 -> {
                // A JSON null for livemode is rejected here instead of falling back to the false
                // default.
                livemode = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("livemode",
                        "livemode", reader)

                mask0 = mask0 and (4.inv())
                }
                3 -> {
                readerId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (8.inv())
                }
                4 -> {
                stripeSessionToken = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (16.inv())
                }
                5 -> {
                rpcSessionToken = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (32.inv())
                }
                6 -> {
                readerSessionToken = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (64.inv())
                }
                7 -> {
                connectionContextId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (128.inv())
                }
            }
            }
            reader.endObject()
            // -256 has only the low eight bits cleared (-1 with bits 0 to 7 removed), which means
            // every field was present.
            return if (mask0 == -256) {
            // All parameters of the primary constructor are in the mask.
            // Therefore we can call the constructor directly (it is faster)
            ActivateReaderResponse(
            result,
            accountId,
            livemode!!,
            readerId,
            stripeSessionToken,
            rpcSessionToken,
            readerSessionToken,
            connectionContextId
            )} else {
            // The synthetic constructor takes the eight values plus the mask and a marker; each
            // bit still set tells it to use that parameter's default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActivateReaderResponse> =
                this.constructorRef ?:
                ActivateReaderResponse::class.java.getDeclaredConstructor(ActivateReaderResponse.AccountReference::class.java, kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            // Absent fields are passed as null or false here, and the constructor replaces them
            // according to mask0.
            localConstructor.newInstance(
            /* accountRef = */result,
            /* accountId = */accountId,
            /* livemode = */livemode,
            /* readerId = */readerId,
            /* stripeSessionToken = */stripeSessionToken,
            /* rpcSessionToken = */rpcSessionToken,
            /* readerSessionToken = */readerSessionToken,
            /* connectionContextId = */connectionContextId,
            /* mask0 = */mask0,
            /* DefaultConstructorMarker = */null)
            }
            }


            /**
             * A null response throws, and every field is written in constructor order, including
             * null values.
             */
            override fun toJson(writer: JsonWriter, response: ActivateReaderResponse?) {
                if (response == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("accountRef")
                nullableAccountReferenceAdapter.toJson(writer, response.accountRef)
                writer.name("accountId")
                nullableStringAdapter.toJson(writer, response.accountId)
                writer.name("livemode")
                booleanAdapter.toJson(writer, response.livemode)
                writer.name("readerId")
                nullableStringAdapter.toJson(writer, response.readerId)

                writer.name("stripeSessionToken")
                nullableStringAdapter.toJson(writer, response.stripeSessionToken)
                // The property is written under its JSON name so fromJson reads it back into the
                // same field.
                writer.name("sdkRpcSessionToken")
                nullableStringAdapter.toJson(writer, response.rpcSessionToken)
                writer.name("readerRpcSessionToken")
                nullableStringAdapter.toJson(writer, response.readerSessionToken)
                writer.name("connectionContextId")
                nullableStringAdapter.toJson(writer, response.connectionContextId)
                writer.endObject()
            }
}
