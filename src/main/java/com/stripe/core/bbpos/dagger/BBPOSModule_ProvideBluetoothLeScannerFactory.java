/*
 * Supplies a BluetoothLeScanner by resolving a BluetoothAdapter from its provider and passing it,
 * with the stored module, to the module's provideBluetoothLeScanner method; create and the
 * constructor only store the two references, and each get call repeats the whole lookup.
 */
package com.stripe.core.bbpos.dagger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BBPOSModule_ProvideBluetoothLeScannerFactory implements Factory<BluetoothLeScanner> {
  private final BBPOSModule module;

  private final Provider<BluetoothAdapter> adapterProvider;

  public BBPOSModule_ProvideBluetoothLeScannerFactory(BBPOSModule module,
      Provider<BluetoothAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BluetoothLeScanner get() {
    // The adapter is fetched from the provider on every call, so this factory keeps no scanner or
    // adapter between calls; any reuse has to come from the provider passed in.
    return provideBluetoothLeScanner(module, adapterProvider.get());
  }

  public static BBPOSModule_ProvideBluetoothLeScannerFactory create(BBPOSModule module,
      Provider<BluetoothAdapter> adapterProvider) {
    return new BBPOSModule_ProvideBluetoothLeScannerFactory(module, adapterProvider);
  }

  /**
   * Unlike the sibling module factories, this returns the module's result directly, without
   * passing it through Preconditions.checkNotNullFromProvides.
   */
  public static BluetoothLeScanner provideBluetoothLeScanner(BBPOSModule instance,
      BluetoothAdapter adapter) {
    return instance.provideBluetoothLeScanner(adapter);
  }
}
