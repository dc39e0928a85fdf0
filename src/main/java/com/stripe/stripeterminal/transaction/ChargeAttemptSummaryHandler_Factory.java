/*
 * Supplies ChargeAttemptSummaryHandler objects, which take no dependencies; get always builds a
 * new handler, while create hands out one shared factory.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class ChargeAttemptSummaryHandler_Factory implements Factory<ChargeAttemptSummaryHandler> {
  @Override
  public ChargeAttemptSummaryHandler get() {
    return newInstance();
  }

  public static ChargeAttemptSummaryHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeAttemptSummaryHandler newInstance() {
    return new ChargeAttemptSummaryHandler();
  }

  /**
   * The JVM creates this lazily, on first use of this private holder, which only create touches.
   */
  private static final class InstanceHolder {
    private static final ChargeAttemptSummaryHandler_Factory INSTANCE = new ChargeAttemptSummaryHandler_Factory();
  }
}
