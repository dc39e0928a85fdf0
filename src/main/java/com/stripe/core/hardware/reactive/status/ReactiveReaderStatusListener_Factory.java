/*
 * Creates ReactiveReaderStatusListener objects with the no-argument constructor. create() returns
 * the one shared factory from InstanceHolder, and every get() goes through newInstance, so each
 * call yields a new listener.
 */
package com.stripe.core.hardware.reactive.status;

import dagger.internal.Factory;

public final class ReactiveReaderStatusListener_Factory implements Factory<ReactiveReaderStatusListener> {
  public static ReactiveReaderStatusListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactiveReaderStatusListener newInstance() {
    return new ReactiveReaderStatusListener();
  }

  @Override
  public ReactiveReaderStatusListener get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder only on first access, so the shared factory is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ReactiveReaderStatusListener_Factory INSTANCE = new ReactiveReaderStatusListener_Factory();
  }
}
