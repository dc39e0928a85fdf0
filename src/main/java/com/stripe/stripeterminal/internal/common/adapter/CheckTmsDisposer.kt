package com.stripe.stripeterminal.internal.common.adapter

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the [updateSubscription] and the [exceptionSubscription] rx [Disposable]s that the
 * TMS target version flow sets up, and disposes both when invoked.
 */
internal class CheckTmsDisposer(
    private val updateSubscription: Disposable,
    private val exceptionSubscription: Disposable
) : () -> Unit {
    /**
     * Run as the awaitClose block, so both subscriptions are disposed once the channel closes or
     * its collector is cancelled.
     */
    override fun invoke() {
        updateSubscription.dispose()
        exceptionSubscription.dispose()
    }
}
