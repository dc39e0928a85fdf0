/*
 * Builds BBPOSTransactionListener from six inputs: the reader controller, the magstripe,
 * configuration and reader-status listeners, the combined kernel interface and a source for the
 * connected Reader. Unlike the other factories here, it does not resolve every dependency up
 * front. The reader controller arrives as a Lazy and the connected reader as the raw Provider, so
 * neither is looked up while the listener is being constructed. BBPOSReaderController has its own
 * factory, which builds it from the kernel interface and the device-side controllers.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.emv.CombinedKernelInterface;
import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.magstripe.MagstripeTransactionListener;
import com.stripe.core.hardware.status.ReaderStatusListener;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSTransactionListener_Factory implements Factory<BBPOSTransactionListener> {
  private final Provider<BBPOSReaderController> readerControllerProvider;

  private final Provider<MagstripeTransactionListener> magstripeListenerProvider;

  private final Provider<CombinedKernelInterface> kernelInterfaceProvider;

  private final Provider<ConfigurationListener> configurationListenerProvider;

  private final Provider<ReaderStatusListener> readerStatusListenerProvider;

  /**
   * This provider is passed through unresolved, so the listener can read the current Reader each
   * time it calls get() instead of holding one fixed at construction.
   */
  private final Provider<Reader> connectedReaderProvider;

  public BBPOSTransactionListener_Factory(
      Provider<BBPOSReaderController> readerControllerProvider,
      Provider<MagstripeTransactionListener> magstripeListenerProvider,
      Provider<CombinedKernelInterface> kernelInterfaceProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<Reader> connectedReaderProvider) {
    this.readerControllerProvider = readerControllerProvider;
    this.magstripeListenerProvider = magstripeListenerProvider;
    this.kernelInterfaceProvider = kernelInterfaceProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.connectedReaderProvider = connectedReaderProvider;
  }

  @Override
  public BBPOSTransactionListener get() {
    // DoubleCheck.lazy wraps the reader controller provider. The controller is obtained on the
    // listener's first use and then reused by that listener, so building a listener does not
    // itself ask for a controller. The other four dependencies are resolved now, in argument
    // order.
    return newInstance(DoubleCheck.lazy(readerControllerProvider), magstripeListenerProvider.get(), kernelInterfaceProvider.get(), configurationListenerProvider.get(), readerStatusListenerProvider.get(), connectedReaderProvider);
  }

  public static BBPOSTransactionListener_Factory create(
      Provider<BBPOSReaderController> readerControllerProvider,
      Provider<MagstripeTransactionListener> magstripeListenerProvider,
      Provider<CombinedKernelInterface> kernelInterfaceProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<Reader> connectedReaderProvider) {
    return new BBPOSTransactionListener_Factory(readerControllerProvider, magstripeListenerProvider, kernelInterfaceProvider, configurationListenerProvider, readerStatusListenerProvider, connectedReaderProvider);
  }

  public static BBPOSTransactionListener newInstance(
      Lazy<BBPOSReaderController> readerController,
      MagstripeTransactionListener magstripeListener, CombinedKernelInterface kernelInterface,
      ConfigurationListener configurationListener, ReaderStatusListener readerStatusListener,
      Provider<Reader> connectedReaderProvider) {
    return new BBPOSTransactionListener(readerController, magstripeListener, kernelInterface, configurationListener, readerStatusListener, connectedReaderProvider);
  }
}
