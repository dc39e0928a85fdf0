package com.stripe.core.bbpos;

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;

import di.DaggerFactory;
import provider.DaggerProvider;

/**
 * Each get() resolves the OTA controller provider once and wraps the result in a new
 * BBPOSDeviceOtaController.
 */
public final class BBPOSDeviceOtaController_Factory implements DaggerFactory<BBPOSDeviceOtaController> {
    private final DaggerProvider<BBDeviceOTAController> controllerProvider;

    public BBPOSDeviceOtaController_Factory(DaggerProvider<BBDeviceOTAController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    public static BBPOSDeviceOtaController_Factory create(DaggerProvider<BBDeviceOTAController> controllerProvider) {
        return new BBPOSDeviceOtaController_Factory(controllerProvider);
    }

    /**
     * Static so callers already holding an OTA controller can build the wrapper without a
     * provider.
     */
    public static BBPOSDeviceOtaController newInstance(BBDeviceOTAController controller) {
        return new BBPOSDeviceOtaController(controller);
    }

    @Override
    public BBPOSDeviceOtaController get() {
        return newInstance(this.controllerProvider.get());
    }
}
