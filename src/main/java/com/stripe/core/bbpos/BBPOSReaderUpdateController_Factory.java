/*
 * Wires BBPOSReaderUpdateController to the device OTA controller and to two listeners, a
 * ReaderUpdateListener and a BBPOSOtaListener, each taken from a Provider when get() runs.
 * BBPOSReaderConnectionController_Factory takes the same OTA controller type, so the two
 * controllers share one instance only if that binding is scoped.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.updates.ReaderUpdateListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSReaderUpdateController_Factory implements Factory<BBPOSReaderUpdateController> {
  private final Provider<BBPOSDeviceOtaController> otaControllerProvider;

  private final Provider<ReaderUpdateListener> listenerProvider;

  private final Provider<BBPOSOtaListener> otaListenerProvider;

  public BBPOSReaderUpdateController_Factory(
      Provider<BBPOSDeviceOtaController> otaControllerProvider,
      Provider<ReaderUpdateListener> listenerProvider,
      Provider<BBPOSOtaListener> otaListenerProvider) {
    this.otaControllerProvider = otaControllerProvider;
    this.listenerProvider = listenerProvider;
    this.otaListenerProvider = otaListenerProvider;
  }

  @Override
  public BBPOSReaderUpdateController get() {
    // Each call returns a new update controller. The listeners are resolved per call, so an
    // unscoped listener binding gives every controller its own listener instance.
    return newInstance(otaControllerProvider.get(), listenerProvider.get(), otaListenerProvider.get());
  }

  public static BBPOSReaderUpdateController_Factory create(
      Provider<BBPOSDeviceOtaController> otaControllerProvider,
      Provider<ReaderUpdateListener> listenerProvider,
      Provider<BBPOSOtaListener> otaListenerProvider) {
    return new BBPOSReaderUpdateController_Factory(otaControllerProvider, listenerProvider, otaListenerProvider);
  }

  public static BBPOSReaderUpdateController newInstance(BBPOSDeviceOtaController otaController,
      ReaderUpdateListener listener, BBPOSOtaListener otaListener) {
    return new BBPOSReaderUpdateController(otaController, listener, otaListener);
  }
}
