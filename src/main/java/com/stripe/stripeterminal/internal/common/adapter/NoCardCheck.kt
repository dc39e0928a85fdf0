package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.emv.CardStatus

/* Predicate telling whether a card status shows that no card is present */
internal class NoCardCheck {
    /**
     * Each access returns a new suspend lambda. Invoke it to get the result.
     */
    val CardStatus.isNoCardPresented: suspend () -> Boolean get() = {
        this == CardStatus.NO_CARD
    }
}
