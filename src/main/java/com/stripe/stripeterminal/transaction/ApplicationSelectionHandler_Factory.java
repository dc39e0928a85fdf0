/*
 * Supplies ApplicationSelectionHandler objects, which take no dependencies; create returns one
 * shared factory and get builds a new handler per call.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class ApplicationSelectionHandler_Factory implements Factory<ApplicationSelectionHandler> {
  @Override
  public ApplicationSelectionHandler get() {
    return newInstance();
  }

  public static ApplicationSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationSelectionHandler newInstance() {
    return new ApplicationSelectionHandler();
  }

  /**
   * The JVM initializes this class on first access, and only create reads it, so INSTANCE is built
   * when create is first called.
   */
  private static final class InstanceHolder {
    private static final ApplicationSelectionHandler_Factory INSTANCE = new ApplicationSelectionHandler_Factory();
  }
}
