/*
 * Converts routing priority values between SDK and proto types by writing one to JSON with a
 * shared Moshi instance and reading that JSON back as the other type. That Moshi instance holds
 * Wire's adapter factory for proto types and a PaymentIntentStatus adapter that reads unknown
 * names as null.
 */
package com.stripe.jvmcore.terminal.requestfactories

import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.RoutingPriority

internal object ProtoConverter {

    /**
     * With writeIdentityValues = true, Wire also writes fields that hold their default value, so a
     * default proto enum still shows up in the JSON.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(WireJsonAdapterFactory(writeIdentityValues = true))
        .add(
            PaymentIntentStatus::class.java,
            EnumJsonAdapter.create(PaymentIntentStatus::class.java).withUnknownFallback(null).nullSafe()
        )
        .build()

    // Maps between equivalent SDK and proto types by round-tripping the value through JSON.
    private inline fun <Input : Any, Output> convert(
        input: Input,
        outputClass: Class<Output>
    ): Output {
        val json = moshi.adapter(input.javaClass).toJson(input)
        // The !! turns a null parse result into a NullPointerException, so callers get a non-null
        // value or an exception.
        val output = moshi.adapter(outputClass).fromJson(json)!!
        return output
    }

    fun RoutingPriority.toProtoPriority(): PaymentMethodOptions.RoutingPriority {
        return convert(this, PaymentMethodOptions.RoutingPriority::class.java)
    }

    fun PaymentMethodOptions.RoutingPriority.toSdkPriority(): RoutingPriority {
        return convert(this, RoutingPriority::class.java)
    }
}
