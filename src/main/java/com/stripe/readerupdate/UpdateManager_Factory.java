/*
 * Dagger factory for UpdateManager, which takes no dependencies, so one shared factory serves
 * every caller while get() still builds a new manager each time.
 */
package com.stripe.readerupdate;

import dagger.internal.Factory;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
  /**
   * The JVM initializes this holder class only when create() first touches it, so INSTANCE is made
   * once and lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final UpdateManager_Factory INSTANCE = new UpdateManager_Factory();
  }

  public static UpdateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateManager newInstance() {
    return new UpdateManager();
  }

  @Override
  public UpdateManager get() {
    return newInstance();
  }
}
