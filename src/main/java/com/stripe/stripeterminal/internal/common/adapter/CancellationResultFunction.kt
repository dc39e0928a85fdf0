/*
 * An RxJava Function that maps every CancellationType to Unit, discarding which kind of
 * cancellation occurred.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.CancellationType
import io.reactivex.rxjava3.functions.Function

internal object CancellationResultFunction : Function<CancellationType, Unit> {
    override fun apply(it: CancellationType) {
    }
}
