package com.stripe.core.bbpos.emv;

import com.stripe.core.bbpos.BBPOSDeviceController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.Lazy;

public final class KernelController_Factory implements Factory<KernelController> {
  private final Provider<BBPOSDeviceController> deviceControllerProvider;

  public KernelController_Factory(Provider<BBPOSDeviceController> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  @Override
  public KernelController get() {
    // The provider itself, not a resolved BBPOSDeviceController, is handed to DoubleCheck.lazy. As a result,
    // the constructor receives a Lazy rather than the controller.
    return newInstance(DoubleCheck.lazy(deviceControllerProvider));
  }

  public static KernelController_Factory create(
      Provider<BBPOSDeviceController> deviceControllerProvider) {
    return new KernelController_Factory(deviceControllerProvider);
  }

  public static KernelController newInstance(Lazy<BBPOSDeviceController> deviceController) {
    return new KernelController(deviceController);
  }
}
