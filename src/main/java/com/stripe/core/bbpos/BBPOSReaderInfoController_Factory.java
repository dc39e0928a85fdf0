/*
 * Provides BBPOSReaderInfoController, whose only dependency is the device controller. get()
 * resolves that provider on every call and wraps the result in a new controller. newInstance takes
 * a device controller that is already built.
 */
package com.stripe.core.bbpos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSReaderInfoController_Factory implements Factory<BBPOSReaderInfoController> {
  private final Provider<BBPOSDeviceController> deviceControllerProvider;

  public BBPOSReaderInfoController_Factory(
      Provider<BBPOSDeviceController> deviceControllerProvider) {
    // The provider is stored unresolved, so the device controller is looked up when get() runs,
    // not when the factory is built.
    this.deviceControllerProvider = deviceControllerProvider;
  }

  @Override
  public BBPOSReaderInfoController get() {
    return newInstance(deviceControllerProvider.get());
  }

  public static BBPOSReaderInfoController_Factory create(
      Provider<BBPOSDeviceController> deviceControllerProvider) {
    return new BBPOSReaderInfoController_Factory(deviceControllerProvider);
  }

  public static BBPOSReaderInfoController newInstance(BBPOSDeviceController deviceController) {
    return new BBPOSReaderInfoController(deviceController);
  }
}
