/*
 * Builds a ConnectionManager, which needs no dependencies. create returns one shared factory,
 * while each get() still constructs a new ConnectionManager.
 */
package com.stripe.readerconnection;

import dagger.internal.Factory;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  @Override
  public ConnectionManager get() {
    return newInstance();
  }

  public static ConnectionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionManager newInstance() {
    return new ConnectionManager();
  }

  /**
   * Holding the instance in a nested class defers its creation until create is first called,
   * relying on JVM class initialization to run it once.
   */
  private static final class InstanceHolder {
    private static final ConnectionManager_Factory INSTANCE = new ConnectionManager_Factory();
  }
}
