/*
 * Dagger factory for BBPOSDeviceOtaController, which wraps a BBDeviceOTAController. get() resolves
 * that controller from its provider and builds a new wrapper around it on every call.
 */
package com.stripe.core.bbpos;

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSDeviceOtaController_Factory implements Factory<BBPOSDeviceOtaController> {
    private final Provider<BBDeviceOTAController> controllerProvider;

    public BBPOSDeviceOtaController_Factory(Provider<BBDeviceOTAController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /**
     * Stores the provider only; the OTA controller is first requested in get().
     */
    public static BBPOSDeviceOtaController_Factory create(Provider<BBDeviceOTAController> controllerProvider) {
        return new BBPOSDeviceOtaController_Factory(controllerProvider);
    }

    public static BBPOSDeviceOtaController newInstance(BBDeviceOTAController controller) {
        return new BBPOSDeviceOtaController(controller);
    }

    @Override
    public BBPOSDeviceOtaController get() {
        return newInstance(this.controllerProvider.get());
    }
}
