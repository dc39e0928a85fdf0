/*
 * Supplies ApiLogPointInterceptor objects, which need no inputs. create returns one shared factory
 * held by a lazily loaded holder class, while get() builds a new interceptor on every call.
 */
package com.stripe.stripeterminal.api;

import dagger.internal.Factory;

public final class ApiLogPointInterceptor_Factory implements Factory<ApiLogPointInterceptor> {
  @Override
  public ApiLogPointInterceptor get() {
    return newInstance();
  }

  public static ApiLogPointInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiLogPointInterceptor newInstance() {
    return new ApiLogPointInterceptor();
  }

  private static final class InstanceHolder {
    private static final ApiLogPointInterceptor_Factory INSTANCE = new ApiLogPointInterceptor_Factory();
  }
}
