/*
 * Supplies the EnvironmentProvider binding from TerminalModule, which needs no other inputs, so
 * the factory holds just the module. Each get() asks the module again through the static method,
 * which null-checks the result. The $core_publish suffix is part of the module's method name and
 * must match it exactly.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideEnvironmentProvider$core_publishFactory implements Factory<EnvironmentProvider> {
  private final TerminalModule module;

  public TerminalModule_ProvideEnvironmentProvider$core_publishFactory(TerminalModule module) {
    this.module = module;
  }

  public static TerminalModule_ProvideEnvironmentProvider$core_publishFactory create(
      TerminalModule module) {
    return new TerminalModule_ProvideEnvironmentProvider$core_publishFactory(module);
  }

  /**
   * The module is called each time, and its result passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static EnvironmentProvider provideEnvironmentProvider$core_publish(TerminalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentProvider$core_publish());
  }

  @Override
  public EnvironmentProvider get() {
    return provideEnvironmentProvider$core_publish(module);
  }
}
