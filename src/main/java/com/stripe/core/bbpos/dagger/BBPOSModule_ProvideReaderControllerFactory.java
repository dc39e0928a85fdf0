/*
 * Produces the ReaderController interface from a BBPOSReaderController: get fetches the concrete
 * controller from its provider and hands it, with the stored module, to provideReaderController.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSReaderController;
import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BBPOSModule_ProvideReaderControllerFactory implements Factory<ReaderController> {
    private final BBPOSModule module;

    private final Provider<BBPOSReaderController> bbposReaderControllerProvider;

    public BBPOSModule_ProvideReaderControllerFactory(BBPOSModule module,
            Provider<BBPOSReaderController> bbposReaderControllerProvider) {
        this.module = module;
        this.bbposReaderControllerProvider = bbposReaderControllerProvider;
    }

    @Override
    public ReaderController get() {
        // Nothing is cached here; each call re-queries the provider and reruns the module method.
        return provideReaderController(module, bbposReaderControllerProvider.get());
    }

    public static BBPOSModule_ProvideReaderControllerFactory create(BBPOSModule module,
            Provider<BBPOSReaderController> bbposReaderControllerProvider) {
        return new BBPOSModule_ProvideReaderControllerFactory(module, bbposReaderControllerProvider);
    }

    public static ReaderController provideReaderController(BBPOSModule instance,
            BBPOSReaderController bbposReaderController) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // returns null, so callers of this method never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideReaderController(bbposReaderController));
    }
}
