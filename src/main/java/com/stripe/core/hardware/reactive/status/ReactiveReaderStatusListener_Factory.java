package com.stripe.core.hardware.reactive.status;

import xk.c_2;

public final class ReactiveReaderStatusListener_Factory implements c_2<ReactiveReaderStatusListener> {
  public static ReactiveReaderStatusListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call, including each get(), constructs a new listener. This factory keeps no instance.
   */
  public static ReactiveReaderStatusListener newInstance() {
    return new ReactiveReaderStatusListener();
  }

  @Override
  public ReactiveReaderStatusListener get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ReactiveReaderStatusListener_Factory INSTANCE = new ReactiveReaderStatusListener_Factory();
  }
}
