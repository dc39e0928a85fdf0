package com.stripe.core.hardware.reactive

import com.stripe.core.hardware.status.ReaderException
import com.stripe.core.hardware.status.ReaderInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps the given upstream item of [Any] type to the type [T] to be used in downstream operators.
 */
class ReaderInfoOrErrorMapper<T, R : Any?> : Function<Any, ObservableSource<out T>> {
    /**
     * The cast to T is unchecked, so a mismatch shows up only downstream. A ReaderException ends
     * the stream as an error, and any other type throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): ObservableSource<out T> = when (t) {
        is ReaderInfo -> Observable.just(t as T)
        is ReaderException -> Observable.error<T>(t)
        else -> error("Observable emitted unexpected type: ${t::class}")
    }
}
