package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSReaderController;
import com.stripe.core.hardware.ReaderController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Exposes BBPOSReaderController as ReaderController through the module. The module passed to
 * create is the one used on every call.
 */
public final class BBPOSModule_ProvideReaderControllerFactory implements c_2<ReaderController> {
    private final BBPOSModule module;

    private final a_2<BBPOSReaderController> bbposReaderControllerProvider;

    public BBPOSModule_ProvideReaderControllerFactory(BBPOSModule module,
            a_2<BBPOSReaderController> bbposReaderControllerProvider) {
        this.module = module;
        this.bbposReaderControllerProvider = bbposReaderControllerProvider;
    }

    @Override
    public ReaderController get() {
        // The concrete controller is resolved from its provider on each call, so sharing depends
        // on that provider.
        return provideReaderController(module, bbposReaderControllerProvider.get());
    }

    public static BBPOSModule_ProvideReaderControllerFactory create(BBPOSModule module,
            a_2<BBPOSReaderController> bbposReaderControllerProvider) {
        return new BBPOSModule_ProvideReaderControllerFactory(module, bbposReaderControllerProvider);
    }

    public static ReaderController provideReaderController(BBPOSModule instance,
            BBPOSReaderController bbposReaderController) {
        return e_2.d(instance.provideReaderController(bbposReaderController));
    }
}
