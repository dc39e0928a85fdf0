package com.stripe.stripeterminal.dagger;

import xk.c_2;
import xk.e_2;

public final class MainlandModule_ProvideMainlandUrlFactory implements c_2<String> {
  private final MainlandModule module;

  public MainlandModule_ProvideMainlandUrlFactory(MainlandModule module) {
    this.module = module;
  }

  public static MainlandModule_ProvideMainlandUrlFactory create(MainlandModule module) {
    return new MainlandModule_ProvideMainlandUrlFactory(module);
  }

  /**
   * The module's URL goes through e_2.d before it is returned, and get() asks the module again on
   * every call.
   */
  public static String provideMainlandUrl(MainlandModule instance) {
    return e_2.d(instance.provideMainlandUrl());
  }

  @Override
  public String get() {
    return provideMainlandUrl(module);
  }
}
