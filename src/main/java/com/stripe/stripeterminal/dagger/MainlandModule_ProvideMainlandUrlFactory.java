package com.stripe.stripeterminal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainlandModule_ProvideMainlandUrlFactory implements Factory<String> {
  private final MainlandModule module;

  public MainlandModule_ProvideMainlandUrlFactory(MainlandModule module) {
    this.module = module;
  }

  public static MainlandModule_ProvideMainlandUrlFactory create(MainlandModule module) {
    return new MainlandModule_ProvideMainlandUrlFactory(module);
  }

  /**
   * The module's URL goes through Preconditions.checkNotNullFromProvides before it is returned, and get() asks the module again on
   * every call.
   */
  public static String provideMainlandUrl(MainlandModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainlandUrl());
  }

  @Override
  public String get() {
    return provideMainlandUrl(module);
  }
}
