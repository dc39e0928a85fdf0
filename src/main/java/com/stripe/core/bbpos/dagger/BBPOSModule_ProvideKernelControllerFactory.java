/*
 * Maps the BBPOS emv KernelController onto the hardware-level KernelController interface by
 * passing an instance from the provider through the module's provideKernelController. Two types
 * share the simple name KernelController, so the BBPOS one is written with its full package name
 * in the field and parameters.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.hardware.emv.KernelController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BBPOSModule_ProvideKernelControllerFactory implements Factory<KernelController> {
    private final BBPOSModule module;

    /**
     * Fully qualified because the imported KernelController is the hardware interface this factory
     * produces, not this input type.
     */
    private final Provider<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider;

    public BBPOSModule_ProvideKernelControllerFactory(BBPOSModule module,
            Provider<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider) {
        this.module = module;
        this.bbposKernelControllerProvider = bbposKernelControllerProvider;
    }

    @Override
    public KernelController get() {
        // The provider is looked up again on every call, and the module method runs each time.
        return provideKernelController(module, bbposKernelControllerProvider.get());
    }

    public static BBPOSModule_ProvideKernelControllerFactory create(BBPOSModule module,
            Provider<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider) {
        return new BBPOSModule_ProvideKernelControllerFactory(module, bbposKernelControllerProvider);
    }

    public static KernelController provideKernelController(BBPOSModule instance,
            com.stripe.core.bbpos.emv.KernelController bbposKernelController) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideKernelController(bbposKernelController));
    }
}
