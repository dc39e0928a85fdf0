package com.stripe.core.client.rest;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.time.Clock;

import xk.c_2;

import yp.a_2;

/**
 * get() builds a new MainlandIdempotencyGenerator on every call, from the Clock,
 * DeviceInfoRepository and nq.c_2 values its providers return at that moment.
 */
public final class MainlandIdempotencyGenerator_Factory implements c_2<MainlandIdempotencyGenerator> {
  private final a_2<Clock> clockProvider;

  private final a_2<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final a_2<nq.c_2> randomProvider;

  public MainlandIdempotencyGenerator_Factory(a_2<Clock> clockProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider,
      a_2<nq.c_2> randomProvider) {
    this.clockProvider = clockProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.randomProvider = randomProvider;
  }

  public static MainlandIdempotencyGenerator_Factory create(a_2<Clock> clockProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider,
      a_2<nq.c_2> randomProvider) {
    return new MainlandIdempotencyGenerator_Factory(clockProvider, deviceInfoRepositoryProvider, randomProvider);
  }

  /**
   * Takes ready values and calls the constructor directly, bypassing the providers. The argument
   * order (clock, device info repository, random) must match the constructor.
   */
  public static MainlandIdempotencyGenerator newInstance(Clock clock,
      DeviceInfoRepository deviceInfoRepository, nq.c_2 random) {
    return new MainlandIdempotencyGenerator(clock, deviceInfoRepository, random);
  }

  @Override
  public MainlandIdempotencyGenerator get() {
    return newInstance(clockProvider.get(), deviceInfoRepositoryProvider.get(), randomProvider.get());
  }
}
