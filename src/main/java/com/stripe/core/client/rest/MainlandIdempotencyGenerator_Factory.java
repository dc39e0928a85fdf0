/*
 * Wires a MainlandIdempotencyGenerator from a Clock, a DeviceInfoRepository and a kotlin Random,
 * each held as a Provider. create only stores the providers; none of them is resolved until get
 * runs. newInstance skips the providers for callers that already have the three values.
 */
package com.stripe.core.client.rest;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;
import kotlin.random.Random;

/**
 * get() builds a new MainlandIdempotencyGenerator on every call, from the Clock,
 * DeviceInfoRepository and Random values its providers return at that moment.
 */
public final class MainlandIdempotencyGenerator_Factory implements Factory<MainlandIdempotencyGenerator> {
  private final Provider<Clock> clockProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * Binding a seeded kotlin.random.Random here gives the generator the same random sequence on
   * each run.
   */
  private final Provider<Random> randomProvider;

  public MainlandIdempotencyGenerator_Factory(Provider<Clock> clockProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<Random> randomProvider) {
    this.clockProvider = clockProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.randomProvider = randomProvider;
  }

  public static MainlandIdempotencyGenerator_Factory create(Provider<Clock> clockProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<Random> randomProvider) {
    return new MainlandIdempotencyGenerator_Factory(clockProvider, deviceInfoRepositoryProvider, randomProvider);
  }

  public static MainlandIdempotencyGenerator newInstance(Clock clock,
      DeviceInfoRepository deviceInfoRepository, Random random) {
    // Unlike the module-backed factories there is no null check, so whatever the providers return
    // goes straight to the constructor, and what happens on null depends on the constructor.
    return new MainlandIdempotencyGenerator(clock, deviceInfoRepository, random);
  }

  @Override
  public MainlandIdempotencyGenerator get() {
    return newInstance(clockProvider.get(), deviceInfoRepositoryProvider.get(), randomProvider.get());
  }
}
