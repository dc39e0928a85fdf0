/*
 * Exposes a DiscoveryController by asking the module to adapt a BBPOSBluetoothDiscoveryController
 * obtained from the injected provider. Each get call resolves the provider afresh and returns
 * whatever the module method yields, rejecting null.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSBluetoothDiscoveryController;
import com.stripe.core.hardware.DiscoveryController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BBPOSModule_ProvideDiscoveryControllerFactory implements Factory<DiscoveryController> {
    private final BBPOSModule module;

    /**
     * Source of the Bluetooth discovery implementation; being final, it is set once in the
     * constructor and only read afterwards.
     */
    private final Provider<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider;

    public BBPOSModule_ProvideDiscoveryControllerFactory(BBPOSModule module,
            Provider<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider) {
        this.module = module;
        this.bbposDiscoveryControllerProvider = bbposDiscoveryControllerProvider;
    }

    @Override
    public DiscoveryController get() {
        // Calls the static helper with the stored module, so get and direct callers of
        // provideDiscoveryController share one code path.
        return provideDiscoveryController(module, bbposDiscoveryControllerProvider.get());
    }

    public static BBPOSModule_ProvideDiscoveryControllerFactory create(BBPOSModule module,
            Provider<BBPOSBluetoothDiscoveryController> bbposDiscoveryControllerProvider) {
        return new BBPOSModule_ProvideDiscoveryControllerFactory(module, bbposDiscoveryControllerProvider);
    }

    public static DiscoveryController provideDiscoveryController(BBPOSModule instance,
            BBPOSBluetoothDiscoveryController bbposDiscoveryController) {
        // As in the other module factories, the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryController(bbposDiscoveryController));
    }
}
