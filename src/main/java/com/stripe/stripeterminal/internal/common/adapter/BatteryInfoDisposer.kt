/*
 * Gathers the three rx subscriptions of a battery info request into one callable that tears them
 * all down.
 */
package com.stripe.stripeterminal.internal.common.adapter

import io.reactivex.rxjava3.disposables.Disposable

internal class BatteryInfoDisposer(
    private val subscription: Disposable,
    private val exceptionSubscription: Disposable,
    private val deviceBusySubscription: Disposable
) : () -> Unit {
    /**
     * Disposes all three subscriptions, in constructor order.
     */
    override fun invoke() {
        subscription.dispose()
        exceptionSubscription.dispose()
        deviceBusySubscription.dispose()
    }
}
