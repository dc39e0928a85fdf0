/*
 * Binds the ReaderConfigurationUpdateController interface to a module-supplied implementation: get
 * resolves a BBPOSReaderConfigurationUpdateController from its provider and hands it to the
 * module's provideConfigurationUpdateController, whose result is returned after a null check. The
 * static create and provideConfigurationUpdateController methods let callers build the factory or
 * run the provision step without an existing instance.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BBPOSReaderConfigurationUpdateController;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BBPOSModule_ProvideConfigurationUpdateControllerFactory implements Factory<ReaderConfigurationUpdateController> {
    private final BBPOSModule module;

    /**
     * Supplies the concrete BBPOS controller that the module turns into the interface type; it is
     * queried once per get call.
     */
    private final Provider<BBPOSReaderConfigurationUpdateController> bbposReaderConfigurationUpdateControllerProvider;

    public BBPOSModule_ProvideConfigurationUpdateControllerFactory(BBPOSModule module,
            Provider<BBPOSReaderConfigurationUpdateController> bbposReaderConfigurationUpdateControllerProvider) {
        this.module = module;
        this.bbposReaderConfigurationUpdateControllerProvider = bbposReaderConfigurationUpdateControllerProvider;
    }

    @Override
    public ReaderConfigurationUpdateController get() {
        // The provider is resolved before the module method runs, so a failure inside the provider
        // surfaces here before any module code executes.
        return provideConfigurationUpdateController(module, bbposReaderConfigurationUpdateControllerProvider.get());
    }

    public static BBPOSModule_ProvideConfigurationUpdateControllerFactory create(BBPOSModule module,
            Provider<BBPOSReaderConfigurationUpdateController> bbposReaderConfigurationUpdateControllerProvider) {
        return new BBPOSModule_ProvideConfigurationUpdateControllerFactory(module,
                bbposReaderConfigurationUpdateControllerProvider);
    }

    /**
     * The module's return value passes through Preconditions.checkNotNullFromProvides before reaching the caller. Every provide
     * method here except the Bluetooth scanner one does the same.
     */
    public static ReaderConfigurationUpdateController provideConfigurationUpdateController(
            BBPOSModule instance,
            BBPOSReaderConfigurationUpdateController bbposReaderConfigurationUpdateController) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfigurationUpdateController(bbposReaderConfigurationUpdateController));
    }
}
