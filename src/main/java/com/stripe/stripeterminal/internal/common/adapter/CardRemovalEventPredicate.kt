/*
 * An RxJava Predicate that accepts only ReaderEvent.CARD_REMOVED and rejects every other reader
 * event.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderEvent
import io.reactivex.rxjava3.functions.Predicate

internal object CardRemovalEventPredicate : Predicate<ReaderEvent> {
    override fun test(it: ReaderEvent): Boolean {
        return it == ReaderEvent.CARD_REMOVED
    }
}
