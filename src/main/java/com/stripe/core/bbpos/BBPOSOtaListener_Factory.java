/*
 * Dagger factory for BBPOSOtaListener, which forwards to a ReaderUpdateListener. get() resolves
 * that listener from its provider and builds a new BBPOSOtaListener around it on each call.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.updates.ReaderUpdateListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSOtaListener_Factory implements Factory<BBPOSOtaListener> {
    private final Provider<ReaderUpdateListener> updateListenerProvider;

    public BBPOSOtaListener_Factory(Provider<ReaderUpdateListener> updateListenerProvider) {
        this.updateListenerProvider = updateListenerProvider;
    }

    /**
     * Only keeps the provider; resolution waits for get().
     */
    public static BBPOSOtaListener_Factory create(Provider<ReaderUpdateListener> updateListenerProvider) {
        return new BBPOSOtaListener_Factory(updateListenerProvider);
    }

    public static BBPOSOtaListener newInstance(ReaderUpdateListener updateListener) {
        return new BBPOSOtaListener(updateListener);
    }

    @Override
    public BBPOSOtaListener get() {
        return newInstance(this.updateListenerProvider.get());
    }
}
