/*
 * Constructs a BBPOSPaymentEmulator, giving it a BBDeviceController listener taken from the
 * injected provider. get builds a new emulator on every call through newInstance, which callers
 * can also use directly with an explicit listener.
 */
package com.stripe.core.bbpos.emulator;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BBPOSPaymentEmulator_Factory implements Factory<BBPOSPaymentEmulator> {
  private final Provider<BBDeviceController.BBDeviceControllerListener> listenerProvider;

  public BBPOSPaymentEmulator_Factory(Provider<BBDeviceController.BBDeviceControllerListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BBPOSPaymentEmulator get() {
    return newInstance(listenerProvider.get());
  }

  public static BBPOSPaymentEmulator_Factory create(
      Provider<BBDeviceController.BBDeviceControllerListener> listenerProvider) {
    return new BBPOSPaymentEmulator_Factory(listenerProvider);
  }

  public static BBPOSPaymentEmulator newInstance(BBDeviceController.BBDeviceControllerListener listener) {
    return new BBPOSPaymentEmulator(listener);
  }
}
