/*
 * Builds PaymentCollectionCoordinator instances for Dagger from ten providers. They cover the
 * payment collector, the coroutine dispatcher, the settings and transaction repositories,
 * supported languages, event loggers, a context factory and device info. get resolves eight of the
 * providers to values but passes the two Boolean providers through unresolved. The coordinator
 * therefore receives Provider<Boolean> objects and reads those flags whenever it asks them. create
 * wraps the providers, and newInstance builds the coordinator directly. Each get produces a new
 * coordinator with freshly resolved dependencies.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.PaymentCollector;
import com.stripe.core.paymentcollection.metrics.EventLoggers;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.jvmcore.device.PlatformDeviceInfo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentCollectionCoordinator_Factory implements Factory<PaymentCollectionCoordinator> {
  private final Provider<PaymentCollector> paymentCollectorProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Passed through exactly as the provider returns it, including an empty list; this factory does
   * not check its contents.
   */
  private final Provider<List<String>> supportedLanguagesProvider;

  private final Provider<EventLoggers> eventLoggersProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Supplies the factory the coordinator uses to build PaymentCollectionContext objects.
   * PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl is one implementation of
   * that interface, and it wraps a delegate factory.
   */
  private final Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider;

  private final Provider<PlatformDeviceInfo> platformDeviceInfoProvider;

  /**
   * This provider and the next one reach the coordinator as providers, not as resolved values; see
   * get.
   */
  private final Provider<Boolean> applicationSelectionInQuickChipEnabledProvider;

  private final Provider<Boolean> enablesMagStripePinProvider;

  public PaymentCollectionCoordinator_Factory(Provider<PaymentCollector> paymentCollectorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<List<String>> supportedLanguagesProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider,
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider,
      Provider<Boolean> applicationSelectionInQuickChipEnabledProvider,
      Provider<Boolean> enablesMagStripePinProvider) {
    this.paymentCollectorProvider = paymentCollectorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.supportedLanguagesProvider = supportedLanguagesProvider;
    this.eventLoggersProvider = eventLoggersProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.paymentCollectionContextFactoryProvider = paymentCollectionContextFactoryProvider;
    this.platformDeviceInfoProvider = platformDeviceInfoProvider;
    this.applicationSelectionInQuickChipEnabledProvider = applicationSelectionInQuickChipEnabledProvider;
    this.enablesMagStripePinProvider = enablesMagStripePinProvider;
  }

  @Override
  public PaymentCollectionCoordinator get() {
    // The last two arguments are the providers themselves, not their get() results. The
    // coordinator sees whatever those providers return at the time it calls them, not a value
    // fixed when it was built. The other eight providers are resolved here, left to right.
    return newInstance(paymentCollectorProvider.get(), coroutineDispatcherProvider.get(), settingsRepositoryProvider.get(), supportedLanguagesProvider.get(), eventLoggersProvider.get(), transactionRepositoryProvider.get(), paymentCollectionContextFactoryProvider.get(), platformDeviceInfoProvider.get(), applicationSelectionInQuickChipEnabledProvider, enablesMagStripePinProvider);
  }

  public static PaymentCollectionCoordinator_Factory create(
      Provider<PaymentCollector> paymentCollectorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<List<String>> supportedLanguagesProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider,
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider,
      Provider<Boolean> applicationSelectionInQuickChipEnabledProvider,
      Provider<Boolean> enablesMagStripePinProvider) {
    return new PaymentCollectionCoordinator_Factory(paymentCollectorProvider, coroutineDispatcherProvider, settingsRepositoryProvider, supportedLanguagesProvider, eventLoggersProvider, transactionRepositoryProvider, paymentCollectionContextFactoryProvider, platformDeviceInfoProvider, applicationSelectionInQuickChipEnabledProvider, enablesMagStripePinProvider);
  }

  /**
   * Takes eight resolved dependencies and two Boolean providers, matching the coordinator's
   * constructor. A caller outside Dagger must supply providers for the two flags; because Provider
   * has a single get method, a lambda such as () -> true works.
   */
  public static PaymentCollectionCoordinator newInstance(PaymentCollector paymentCollector,
      CoroutineDispatcher coroutineDispatcher, SettingsRepository settingsRepository,
      List<String> supportedLanguages, EventLoggers eventLoggers,
      TransactionRepository transactionRepository,
      PaymentCollectionCoordinator.PaymentCollectionContext.Factory paymentCollectionContextFactory,
      PlatformDeviceInfo platformDeviceInfo,
      Provider<Boolean> applicationSelectionInQuickChipEnabled,
      Provider<Boolean> enablesMagStripePin) {
    return new PaymentCollectionCoordinator(paymentCollector, coroutineDispatcher, settingsRepository, supportedLanguages, eventLoggers, transactionRepository, paymentCollectionContextFactory, platformDeviceInfo, applicationSelectionInQuickChipEnabled, enablesMagStripePin);
  }
}
