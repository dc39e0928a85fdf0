/*
 * Supplies ChargeAttemptManager objects, which take no constructor inputs. One factory instance is
 * shared through a lazily initialized holder class, and every get() call constructs a fresh
 * manager.
 */
package com.stripe.stripeterminal.internal.common;

import dagger.internal.Factory;

public final class ChargeAttemptManager_Factory implements Factory<ChargeAttemptManager> {
  @Override
  public ChargeAttemptManager get() {
    return newInstance();
  }

  public static ChargeAttemptManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeAttemptManager newInstance() {
    return new ChargeAttemptManager();
  }

  private static final class InstanceHolder {
    private static final ChargeAttemptManager_Factory INSTANCE = new ChargeAttemptManager_Factory();
  }
}
