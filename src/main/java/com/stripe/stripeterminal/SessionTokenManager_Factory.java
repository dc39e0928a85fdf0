/*
 * Dagger factory for SessionTokenManager, whose constructor takes no arguments. create() returns
 * one shared factory, and get() builds a new SessionTokenManager on every call.
 */
package com.stripe.stripeterminal;

import dagger.internal.Factory;

public final class SessionTokenManager_Factory implements Factory<SessionTokenManager> {
  /**
   * INSTANCE is created when create() first loads this holder class, once per class loader.
   */
  private static final class InstanceHolder {
    private static final SessionTokenManager_Factory INSTANCE = new SessionTokenManager_Factory();
  }

  public static SessionTokenManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokenManager newInstance() {
    return new SessionTokenManager();
  }

  @Override
  public SessionTokenManager get() {
    return newInstance();
  }
}
