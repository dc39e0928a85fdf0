/*
 * Supplies CrpcLogPointInterceptor objects, which take no inputs. create returns one shared
 * factory kept in a holder class that the JVM initializes on first use, and each get() makes a new
 * interceptor.
 */
package com.stripe.stripeterminal.crpc;

import dagger.internal.Factory;

public final class CrpcLogPointInterceptor_Factory implements Factory<CrpcLogPointInterceptor> {
  @Override
  public CrpcLogPointInterceptor get() {
    return newInstance();
  }

  public static CrpcLogPointInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrpcLogPointInterceptor newInstance() {
    return new CrpcLogPointInterceptor();
  }

  private static final class InstanceHolder {
    private static final CrpcLogPointInterceptor_Factory INSTANCE = new CrpcLogPointInterceptor_Factory();
  }
}
