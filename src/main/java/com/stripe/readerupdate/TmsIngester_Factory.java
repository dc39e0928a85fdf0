/*
 * Builds a TmsIngester, which has no dependencies. create always returns the one shared factory,
 * and each get() builds a new TmsIngester.
 */
package com.stripe.readerupdate;

import dagger.internal.Factory;

public final class TmsIngester_Factory implements Factory<TmsIngester> {
  @Override
  public TmsIngester get() {
    return newInstance();
  }

  public static TmsIngester_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TmsIngester newInstance() {
    return new TmsIngester();
  }

  /**
   * Class initialization creates the shared factory lazily, at the first call to create.
   */
  private static final class InstanceHolder {
    private static final TmsIngester_Factory INSTANCE = new TmsIngester_Factory();
  }
}
