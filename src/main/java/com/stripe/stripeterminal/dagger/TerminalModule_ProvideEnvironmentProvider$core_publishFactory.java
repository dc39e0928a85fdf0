package com.stripe.stripeterminal.dagger;

import com.stripe.core.environment.EnvironmentProvider;

import xk.c_2;
import xk.e_2;

/**
 * Takes only the module and no providers, so get() depends on nothing else being available.
 */
public final class TerminalModule_ProvideEnvironmentProvider$core_publishFactory implements c_2<EnvironmentProvider> {
  private final TerminalModule module;

  public TerminalModule_ProvideEnvironmentProvider$core_publishFactory(TerminalModule module) {
    this.module = module;
  }

  public static TerminalModule_ProvideEnvironmentProvider$core_publishFactory create(
      TerminalModule module) {
    return new TerminalModule_ProvideEnvironmentProvider$core_publishFactory(module);
  }

  /**
   * The module is called each time, and its result passes through e_2.d before being returned.
   */
  public static EnvironmentProvider provideEnvironmentProvider$core_publish(TerminalModule instance) {
    return e_2.d(instance.provideEnvironmentProvider$core_publish());
  }

  @Override
  public EnvironmentProvider get() {
    return provideEnvironmentProvider$core_publish(module);
  }
}
