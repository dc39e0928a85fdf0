/*
 * Dagger factory for BBPOSReaderConfigurationUpdateController, built from a BBPOSDeviceController.
 * get() resolves the device controller at once. This differs from the payment collector factory,
 * which defers the same type through a Lazy.
 */
package com.stripe.core.bbpos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSReaderConfigurationUpdateController_Factory implements Factory<BBPOSReaderConfigurationUpdateController> {
    private final Provider<BBPOSDeviceController> deviceControllerProvider;

    public BBPOSReaderConfigurationUpdateController_Factory(Provider<BBPOSDeviceController> deviceControllerProvider) {
        this.deviceControllerProvider = deviceControllerProvider;
    }

    public static BBPOSReaderConfigurationUpdateController_Factory create(Provider<BBPOSDeviceController> deviceControllerProvider) {
        return new BBPOSReaderConfigurationUpdateController_Factory(deviceControllerProvider);
    }

    /**
     * Takes the device controller directly, so the caller must already have one resolved.
     */
    public static BBPOSReaderConfigurationUpdateController newInstance(BBPOSDeviceController deviceController) {
        return new BBPOSReaderConfigurationUpdateController(deviceController);
    }

    @Override
    public BBPOSReaderConfigurationUpdateController get() {
        // Resolves the controller eagerly; each call builds a new update controller.
        return newInstance(this.deviceControllerProvider.get());
    }
}
