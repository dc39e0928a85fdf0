/*
 * Supplies AccountSelectionHandler objects, which take no dependencies; get builds a new handler
 * on every call.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

public final class AccountSelectionHandler_Factory implements Factory<AccountSelectionHandler> {
  @Override
  public AccountSelectionHandler get() {
    return newInstance();
  }

  public static AccountSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountSelectionHandler newInstance() {
    return new AccountSelectionHandler();
  }

  /**
   * The JVM initializes this private holder on first access from create, so a single factory
   * serves every caller.
   */
  private static final class InstanceHolder {
    private static final AccountSelectionHandler_Factory INSTANCE = new AccountSelectionHandler_Factory();
  }
}
