/*
 * Supplies the production EnvironmentProvider to Dagger: get() and the static
 * provideProdEnvironmentProvider both ask ProdEnvironmentModule.INSTANCE for the value and reject
 * a null result, while create() returns one shared factory held in InstanceHolder.
 */
package com.stripe.core.environment.dagger;

import com.stripe.core.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  public static ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentProvider provideProdEnvironmentProvider() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(ProdEnvironmentModule.INSTANCE.provideProdEnvironmentProvider());
  }

  @Override
  public EnvironmentProvider get() {
    return provideProdEnvironmentProvider();
  }

  private static final class InstanceHolder {
    private static final ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory INSTANCE = new ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory();
  }
}
