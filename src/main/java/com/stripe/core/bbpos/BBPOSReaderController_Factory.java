/*
 * Assembles BBPOSReaderController from five dependencies: the combined kernel interface, a clock,
 * the device controller, and the connection and info controllers. Dagger holds the factory and
 * calls get(), which resolves every Provider and hands the results to newInstance in constructor
 * order. create() and the public constructor build the same factory. newInstance skips providers
 * altogether for callers that already hold the instances.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.emv.CombinedKernelInterface;
import com.stripe.core.time.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSReaderController_Factory implements Factory<BBPOSReaderController> {
  private final Provider<CombinedKernelInterface> kernelInterfaceProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BBPOSDeviceController> deviceControllerProvider;

  private final Provider<BBPOSReaderConnectionController> bbposReaderConnectionControllerProvider;

  private final Provider<BBPOSReaderInfoController> bbposReaderInfoControllerProvider;

  public BBPOSReaderController_Factory(Provider<CombinedKernelInterface> kernelInterfaceProvider,
      Provider<Clock> clockProvider, Provider<BBPOSDeviceController> deviceControllerProvider,
      Provider<BBPOSReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BBPOSReaderInfoController> bbposReaderInfoControllerProvider) {
    this.kernelInterfaceProvider = kernelInterfaceProvider;
    this.clockProvider = clockProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.bbposReaderConnectionControllerProvider = bbposReaderConnectionControllerProvider;
    this.bbposReaderInfoControllerProvider = bbposReaderInfoControllerProvider;
  }

  @Override
  public BBPOSReaderController get() {
    // Java evaluates the arguments left to right, so the device controller is obtained before the
    // connection and info controllers, whose own factories also take a device controller. If any
    // provider throws, construction stops and no controller is built.
    return newInstance(kernelInterfaceProvider.get(), clockProvider.get(), deviceControllerProvider.get(), bbposReaderConnectionControllerProvider.get(), bbposReaderInfoControllerProvider.get());
  }

  public static BBPOSReaderController_Factory create(
      Provider<CombinedKernelInterface> kernelInterfaceProvider,
      Provider<Clock> clockProvider, Provider<BBPOSDeviceController> deviceControllerProvider,
      Provider<BBPOSReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BBPOSReaderInfoController> bbposReaderInfoControllerProvider) {
    return new BBPOSReaderController_Factory(kernelInterfaceProvider, clockProvider, deviceControllerProvider, bbposReaderConnectionControllerProvider, bbposReaderInfoControllerProvider);
  }

  public static BBPOSReaderController newInstance(CombinedKernelInterface kernelInterface,
      Clock clock, BBPOSDeviceController deviceController,
      BBPOSReaderConnectionController bbposReaderConnectionController,
      BBPOSReaderInfoController bbposReaderInfoController) {
    return new BBPOSReaderController(kernelInterface, clock, deviceController, bbposReaderConnectionController, bbposReaderInfoController);
  }
}
