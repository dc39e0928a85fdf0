package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSBluetoothDiscoveryController;
import com.stripe.core.hardware.DiscoveryController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Maps the concrete BBPOSBluetoothDiscoveryController to the DiscoveryController interface through
 * BBPOSModule.provideDiscoveryController.
 */
public final class BBPOSModule_ProvideDiscoveryControllerFactory implements c_2<DiscoveryController> {
    private final BBPOSModule module;

    private final a_2<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider;

    public BBPOSModule_ProvideDiscoveryControllerFactory(BBPOSModule module,
            a_2<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider) {
        this.module = module;
        this.bbposDiscoveryControllerProvider = bbposDiscoveryControllerProvider;
    }

    @Override
    public DiscoveryController get() {
        // The concrete controller comes from its provider on each get(). This factory keeps no
        // instance of its own.
        return provideDiscoveryController(module, bbposDiscoveryControllerProvider.get());
    }

    public static BBPOSModule_ProvideDiscoveryControllerFactory create(BBPOSModule module,
            a_2<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider) {
        return new BBPOSModule_ProvideDiscoveryControllerFactory(module, bbposDiscoveryControllerProvider);
    }

    public static DiscoveryController provideDiscoveryController(BBPOSModule instance,
            BBPOSBluetoothDiscoveryController bbposDiscoveryController) {
        // As in the other module factories, the result passes through e_2.d.
        return e_2.d(instance.provideDiscoveryController(bbposDiscoveryController));
    }
}
