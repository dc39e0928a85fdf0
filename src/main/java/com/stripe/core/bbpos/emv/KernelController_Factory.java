package com.stripe.core.bbpos.emv;

import com.stripe.core.bbpos.BBPOSDeviceController;

import xk.b_2;
import xk.c_2;

import yp.a_2;

public final class KernelController_Factory implements c_2<KernelController> {
  private final a_2<BBPOSDeviceController> deviceControllerProvider;

  public KernelController_Factory(a_2<BBPOSDeviceController> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  @Override
  public KernelController get() {
    // The provider itself, not a resolved BBPOSDeviceController, is handed to b_2.a. As a result,
    // the constructor receives a wk.a_2 rather than the controller.
    return newInstance(b_2.a(deviceControllerProvider));
  }

  public static KernelController_Factory create(
      a_2<BBPOSDeviceController> deviceControllerProvider) {
    return new KernelController_Factory(deviceControllerProvider);
  }

  public static KernelController newInstance(wk.a_2<BBPOSDeviceController> deviceController) {
    return new KernelController(deviceController);
  }
}
