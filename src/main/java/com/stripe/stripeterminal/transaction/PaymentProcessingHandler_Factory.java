/*
 * Dagger factory for a PaymentProcessingHandler that has no dependencies: create always hands out
 * one shared factory, while get builds a new handler on every call.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class PaymentProcessingHandler_Factory implements Factory<PaymentProcessingHandler> {
  @Override
  public PaymentProcessingHandler get() {
    return newInstance();
  }

  public static PaymentProcessingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentProcessingHandler newInstance() {
    return new PaymentProcessingHandler();
  }

  /**
   * The holder class is initialised, and the single factory built, only when create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PaymentProcessingHandler_Factory INSTANCE = new PaymentProcessingHandler_Factory();
  }
}
