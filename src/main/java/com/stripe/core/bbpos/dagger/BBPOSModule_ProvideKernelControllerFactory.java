package com.stripe.core.bbpos.dagger;

import com.stripe.core.hardware.emv.KernelController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Two types here share the name KernelController. The result is the hardware.emv one and the input
 * is the bbpos.emv one, so the fully qualified name has to stay on the field and parameters.
 */
public final class BBPOSModule_ProvideKernelControllerFactory implements c_2<KernelController> {
    private final BBPOSModule module;

    private final a_2<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider;

    public BBPOSModule_ProvideKernelControllerFactory(BBPOSModule module,
            a_2<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider) {
        this.module = module;
        this.bbposKernelControllerProvider = bbposKernelControllerProvider;
    }

    @Override
    public KernelController get() {
        return provideKernelController(module, bbposKernelControllerProvider.get());
    }

    public static BBPOSModule_ProvideKernelControllerFactory create(BBPOSModule module,
            a_2<com.stripe.core.bbpos.emv.KernelController> bbposKernelControllerProvider) {
        return new BBPOSModule_ProvideKernelControllerFactory(module, bbposKernelControllerProvider);
    }

    public static KernelController provideKernelController(BBPOSModule instance,
            com.stripe.core.bbpos.emv.KernelController bbposKernelController) {
        // The module's result goes through e_2.d before it is returned.
        return e_2.d(instance.provideKernelController(bbposKernelController));
    }
}
