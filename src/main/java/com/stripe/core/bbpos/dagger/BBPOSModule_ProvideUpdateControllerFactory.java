/*
 * Supplies the ReaderUpdateController interface by resolving a BBPOSReaderUpdateController and
 * passing it through the module's provideUpdateController method. The constructor and create only
 * store the module and provider; no work happens until get is called, and each call repeats the
 * lookup.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSReaderUpdateController;
import com.stripe.core.hardware.updates.ReaderUpdateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BBPOSModule_ProvideUpdateControllerFactory implements Factory<ReaderUpdateController> {
    /**
     * Dereferenced inside the static provideUpdateController, so a null module would fail there
     * with a NullPointerException on the first get call.
     */
    private final BBPOSModule module;

    private final Provider<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider;

    public BBPOSModule_ProvideUpdateControllerFactory(BBPOSModule module,
            Provider<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider) {
        this.module = module;
        this.bbposReaderUpdateControllerProvider = bbposReaderUpdateControllerProvider;
    }

    @Override
    public ReaderUpdateController get() {
        // Delegates to the static helper so the provision logic lives in one place.
        return provideUpdateController(module, bbposReaderUpdateControllerProvider.get());
    }

    public static BBPOSModule_ProvideUpdateControllerFactory create(BBPOSModule module,
            Provider<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider) {
        return new BBPOSModule_ProvideUpdateControllerFactory(module, bbposReaderUpdateControllerProvider);
    }

    public static ReaderUpdateController provideUpdateController(BBPOSModule instance,
            BBPOSReaderUpdateController bbposReaderUpdateController) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateController(bbposReaderUpdateController));
    }
}
