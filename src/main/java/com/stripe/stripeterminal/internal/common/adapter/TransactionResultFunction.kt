/*
 * An RxJava Function that maps every TransactionResult.Result to Unit, dropping the result value
 * itself.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.emv.TransactionResult
import io.reactivex.rxjava3.functions.Function

internal object TransactionResultFunction : Function<TransactionResult.Result, Unit> {
    override fun apply(result: TransactionResult.Result) {
    }

}
