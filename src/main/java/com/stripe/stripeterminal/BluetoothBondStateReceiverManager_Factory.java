/*
 * Creates BluetoothBondStateReceiverManager objects for Dagger from an injected Android Context
 * provider. get() asks the provider for the Context at call time and passes it to the constructor
 * through newInstance().
 */
package com.stripe.stripeterminal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothBondStateReceiverManager_Factory implements Factory<BluetoothBondStateReceiverManager> {
  private final Provider<Context> contextProvider;

  public BluetoothBondStateReceiverManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BluetoothBondStateReceiverManager_Factory create(
      Provider<Context> contextProvider) {
    return new BluetoothBondStateReceiverManager_Factory(contextProvider);
  }

  public static BluetoothBondStateReceiverManager newInstance(Context context) {
    return new BluetoothBondStateReceiverManager(context);
  }

  @Override
  public BluetoothBondStateReceiverManager get() {
    // The provider's binding in the graph decides which Context arrives here. Each call builds a
    // new manager around it.
    return newInstance(contextProvider.get());
  }
}
