package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.h_2
import com.squareup.moshi.m_2
import com.squareup.moshi.s_2
import com.squareup.moshi.v_2

import java.lang.reflect.Constructor

import kotlin.collections.t0_2

import ue.c_2

class ActivateReaderResponse_AccountReferenceJsonAdapter(moshi: v_2) :
        h_2<ActivateReaderResponse.AccountReference>() {

    @Volatile
    private var constructorRef: Constructor<ActivateReaderResponse.AccountReference>? = null

    private val options: m_2.a_2 = m_2.a_2.a("storeId")
    private val nullableStringAdapter: h_2<String?> =
        moshi.f(String::class.java, t0_2.b(), "storeId")

    /**
     * Capacity 61 is 21 for the prefix, 39 for the nested class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(61).apply {
        append("GeneratedJsonAdapter(").append("ActivateReaderResponse.AccountReference").append(')')
    }.toString()

    override fun fromJson(reader: m_2): ActivateReaderResponse.AccountReference {
        var storeId: String? = null
        // Bit 0 stands for storeId and is cleared only when that key appears, even with a null
        // value.
        var mask0 = -1
        reader.d()
        while (reader.M()) {
            when (reader.y0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.C0()
                    reader.D0()
                }
                0 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.G()
        // The value -2 is -1 with bit 0 cleared, so all of the primary constructor's parameters
        // were read.
        return if (mask0 == -2) {
            // All parameters of the primary constructor are in the mask.
            // Therefore we can call the constructor directly (it is faster)
            ActivateReaderResponse.AccountReference(
            storeId
            )} else {
            // Otherwise the default-argument constructor receives the mask, and storeId falls back
            // to its declared null default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActivateReaderResponse.AccountReference> =
            this.constructorRef ?:
            ActivateReaderResponse.AccountReference::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, ue.c_2.c).also {
            this.constructorRef = it }

            localConstructor.newInstance(
            /* storeId = */storeId,
            /* mask0 = */mask0,
            /* DefaultConstructorMarker = */null)
        }
    }


    override fun toJson(writer: s_2, reference: ActivateReaderResponse.AccountReference?) {
        // A null reference throws here instead of being written.
        if (reference == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.B()
        writer.b0("storeId")
        nullableStringAdapter.toJson(writer, reference.storeId)
        writer.Q()
    }
}
