/*
 * Dagger factory for BBPOSDeviceControllerImpl, which wraps a BBDeviceController. get() fetches
 * the controller from its provider and passes it to newInstance, making a new wrapper on each
 * call.
 */
package com.stripe.core.bbpos;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSDeviceControllerImpl_Factory implements Factory<BBPOSDeviceControllerImpl> {
    private final Provider<BBDeviceController> controllerProvider;

    public BBPOSDeviceControllerImpl_Factory(Provider<BBDeviceController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get() runs.
     */
    public static BBPOSDeviceControllerImpl_Factory create(Provider<BBDeviceController> controllerProvider) {
        return new BBPOSDeviceControllerImpl_Factory(controllerProvider);
    }

    public static BBPOSDeviceControllerImpl newInstance(BBDeviceController controller) {
        return new BBPOSDeviceControllerImpl(controller);
    }

    @Override
    public BBPOSDeviceControllerImpl get() {
        return newInstance(this.controllerProvider.get());
    }
}
