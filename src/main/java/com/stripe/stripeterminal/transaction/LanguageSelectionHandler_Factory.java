/*
 * Supplies LanguageSelectionHandler objects, which take no dependencies; get builds a new handler
 * on every call.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class LanguageSelectionHandler_Factory implements Factory<LanguageSelectionHandler> {
  @Override
  public LanguageSelectionHandler get() {
    return newInstance();
  }

  public static LanguageSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageSelectionHandler newInstance() {
    return new LanguageSelectionHandler();
  }

  /**
   * The JVM initializes this private holder on first access from create, so one factory instance
   * serves all callers.
   */
  private static final class InstanceHolder {
    private static final LanguageSelectionHandler_Factory INSTANCE = new LanguageSelectionHandler_Factory();
  }
}
