package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSReaderUpdateController;
import com.stripe.core.hardware.updates.ReaderUpdateController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies ReaderUpdateController from a BBPOSReaderUpdateController. This is a separate type from
 * the ReaderConfigurationUpdateController bound by the configuration-update factory.
 */
public final class BBPOSModule_ProvideUpdateControllerFactory implements c_2<ReaderUpdateController> {
    private final BBPOSModule module;

    private final a_2<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider;

    public BBPOSModule_ProvideUpdateControllerFactory(BBPOSModule module,
            a_2<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider) {
        this.module = module;
        this.bbposReaderUpdateControllerProvider = bbposReaderUpdateControllerProvider;
    }

    @Override
    public ReaderUpdateController get() {
        return provideUpdateController(module, bbposReaderUpdateControllerProvider.get());
    }

    public static BBPOSModule_ProvideUpdateControllerFactory create(BBPOSModule module,
            a_2<BBPOSReaderUpdateController> bbposReaderUpdateControllerProvider) {
        return new BBPOSModule_ProvideUpdateControllerFactory(module, bbposReaderUpdateControllerProvider);
    }

    public static ReaderUpdateController provideUpdateController(BBPOSModule instance,
            BBPOSReaderUpdateController bbposReaderUpdateController) {
        // The module's result passes through e_2.d before it is returned.
        return e_2.d(instance.provideUpdateController(bbposReaderUpdateController));
    }
}
