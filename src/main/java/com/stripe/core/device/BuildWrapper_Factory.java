/*
 * Creates BuildWrapper objects with the no-argument constructor. create returns one shared
 * factory, while get and newInstance build a fresh BuildWrapper on each call.
 */
package com.stripe.core.device;

import dagger.internal.Factory;

public final class BuildWrapper_Factory implements Factory<BuildWrapper> {
  @Override
  public BuildWrapper get() {
    return newInstance();
  }

  public static BuildWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildWrapper newInstance() {
    return new BuildWrapper();
  }

  private static final class InstanceHolder {
    private static final BuildWrapper_Factory INSTANCE = new BuildWrapper_Factory();
  }
}
