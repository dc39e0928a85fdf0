package com.stripe.core.hardware.reactive.dagger

import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateListener
import dagger.Module
import dagger.Provides

/**
 * Provides implementations which dictate how the SDK will update firmwares and readers
 */
@Module
object ReaderUpdateModule {
    /**
     * Any injected ReaderUpdateListener is the given ReactiveReaderUpdateListener, returned
     * unchanged.
     */
    @Provides
    fun provideReaderUpdateListener(listener: ReactiveReaderUpdateListener): ReaderUpdateListener {
        return listener
    }
}
