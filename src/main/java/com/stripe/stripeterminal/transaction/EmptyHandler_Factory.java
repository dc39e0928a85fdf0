/*
 * Supplies EmptyHandler objects, which take no dependencies: get builds a fresh handler on each
 * call, and create returns one factory kept in a lazily initialized holder class.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class EmptyHandler_Factory implements Factory<EmptyHandler> {
  @Override
  public EmptyHandler get() {
    return newInstance();
  }

  public static EmptyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyHandler newInstance() {
    return new EmptyHandler();
  }

  private static final class InstanceHolder {
    private static final EmptyHandler_Factory INSTANCE = new EmptyHandler_Factory();
  }
}
