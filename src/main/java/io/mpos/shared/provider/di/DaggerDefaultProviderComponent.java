/*
 * Builds and holds the object graph for one DefaultProvider. The builder takes a provider, a
 * profiler and a platform toolkit, and the constructor wires providers for the accessory workflows
 * and the payment text display. inject then hands the provider its accessory workflow factory and
 * a builder for per-transaction graphs. Each TransactionComponentBuilder, once given a
 * configuration and a transaction, yields a TransactionComponentImpl whose providers build the
 * charge, refund and gift card workflows for that one transaction. The inner graph reads the outer
 * component's fields, so every transaction created from one component shares the same text
 * displayer, profiler, image helper and provider bindings. Bindings wrapped in DoubleCheck keep
 * one instance per component, and the rest build a new object on every get.
 */
package io.mpos.shared.provider.di;

import io.mpos.internal.processors.AccessoryProcessor2;
import io.mpos.internal.processors.TransactionProcessor2;
import io.mpos.internal.storage.StorageManager;
import io.mpos.internal.workflows.AccessoryWorkflowFactory;
import io.mpos.internal.workflows.PaymentWorkflow;
import io.mpos.internal.workflows.PaymentWorkflowFactory;
import io.mpos.internal.workflows.TransactionWorkflowFactory;
import io.mpos.internal.workflows.WorkflowModule;
import io.mpos.internal.workflows.accessories.AccessoryAuthenticationWorkflowFactory;
import io.mpos.internal.workflows.accessories.AccessoryAuthenticationWorkflowFactoryFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateCheckWorkflowFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateCheckWorkflowFactoryFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateStatusWorkflowFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateStatusWorkflowFactoryFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateWorkflowFactory;
import io.mpos.internal.workflows.accessories.AccessoryUpdateWorkflowFactoryFactory;
import io.mpos.internal.workflows.card.CardDataReader;
import io.mpos.internal.workflows.giftcard.GiftCardTransactionWorkflow;
import io.mpos.internal.workflows.giftcard.GiftCardTransactionWorkflowFactory;
import io.mpos.internal.workflows.helpers.DefaultTransactionRecorder;
import io.mpos.internal.workflows.helpers.TimeSource;
import io.mpos.internal.workflows.offline.AccessoryOfflineUpdateCheckWorkflowFactory;
import io.mpos.internal.workflows.offline.AccessoryOfflineUpdateCheckWorkflowFactoryFactory;
import io.mpos.internal.workflows.offline.SynchronizeOfflineConfigurationWorkflow;
import io.mpos.internal.workflows.offline.SynchronizeOfflineConfigurationWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentFullEmvRefundWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentFullEmvRefundWorkflowFactoryFactory;
import io.mpos.internal.workflows.payment.PaymentMagstripeChargeWorkflow;
import io.mpos.internal.workflows.payment.PaymentMagstripeChargeWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentMagstripeRefundWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentMagstripeRefundWorkflowFactoryFactory;
import io.mpos.internal.workflows.payment.PaymentMotoWorkflow;
import io.mpos.internal.workflows.payment.PaymentMotoWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentOfflineIccChargeWorkflow;
import io.mpos.internal.workflows.payment.PaymentOfflineIccChargeWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentQuickChipIccChargeWorkflow;
import io.mpos.internal.workflows.payment.PaymentQuickChipIccChargeWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentQuickChipIccRefundWorkflow;
import io.mpos.internal.workflows.payment.PaymentQuickChipIccRefundWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentTextDisplayerHelper;
import io.mpos.internal.workflows.payment.PaymentTextDisplayerHelperFactory;
import io.mpos.internal.workflows.payment.PaymentUsMagstripeChargeWorkflow;
import io.mpos.internal.workflows.payment.PaymentUsMagstripeChargeWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentUsMagstripeRefundWorkflow;
import io.mpos.internal.workflows.payment.PaymentUsMagstripeRefundWorkflowFactory;
import io.mpos.internal.workflows.payment.PaymentWorkflowForCharge;
import io.mpos.internal.workflows.payment.PaymentWorkflowForChargeFactory;
import io.mpos.internal.workflows.payment.PaymentWorkflowForRefund;
import io.mpos.internal.workflows.payment.PaymentWorkflowForRefundFactory;
import io.mpos.internal.workflows.payment.display.PaymentTextDisplayer;
import io.mpos.internal.workflows.payment.display.PaymentTextDisplayerCommon;
import io.mpos.internal.workflows.payment.display.PaymentTextDisplayerCommonFactory;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.platform.PlatformToolkit;
import io.mpos.provider.ProviderOptions;
import io.mpos.shared.cache.WhitelistCache;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.provider.DefaultProvider;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideImageHelperFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideProviderOptionsFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideStorageManagerFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideTransactionProcessorFactory;
import io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideWhitelistCacheFactory;
import io.mpos.shared.provider.DefaultProvider_MembersInjector;
import io.mpos.shared.provider.ProcessorModule;
import io.mpos.shared.provider.ProcessorModule_AbstractTransactionProcessorFactory;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.provider.configuration.OfflineConfiguration;
import io.mpos.shared.provider.configuration.OnlineConfiguration;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.shared.workflows.DefaultTransactionWorkflow;
import io.mpos.shared.workflows.PaymentChargeRefundWorkflowFactory;
import io.mpos.shared.workflows.PaymentChargeRefundWorkflowFactory_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;

/**
 * Instances come only from builder().build(), so the three constructor inputs are the only outside
 * values and every other binding is derived from them.
 */
public final class DaggerDefaultProviderComponent implements DefaultProviderComponent {
  /**
   * Kept for getAbstractImageHelper, which builds an image helper straight from the toolkit
   * instead of going through provideImageHelperProvider.
   */
  private final PlatformToolkit platformToolkit;

  /**
   * Kept so that each transaction graph can pass this exact DefaultProvider to the processor
   * module in getAbstractTransactionProcessor.
   */
  private final DefaultProvider provider;

  /**
   * Handed as a plain instance to every DefaultTransactionWorkflow that a transaction graph
   * creates.
   */
  private final Profiler profiler;

  /**
   * Wraps the DefaultProvider so that the module factories below can pull configurations, storage,
   * processors, whitelist cache and options from it. Each transaction's processor provider uses it
   * as well.
   */
  private Provider<DefaultProvider> providerProvider;

  private Provider<PlatformToolkit> platformToolkitProvider;

  /**
   * Cached through DoubleCheck. The accessory workflow factories, the common displayer and several
   * transaction workflows therefore share one helper for the life of this component.
   */
  private Provider<PaymentTextDisplayerHelper> providePaymentTextDisplayerHelperProvider;

  private Provider<Profiler> profilerProvider;

  /**
   * Not cached, so each get asks the module again for the offline configuration of the same
   * DefaultProvider. The other module-backed providers below behave the same way.
   */
  private Provider<OfflineConfiguration> provideOfflineConfigurationProvider;

  private Provider<AccessoryOfflineUpdateCheckWorkflowFactory> accessoryOfflineUpdateCheckWorkflowFactoryProvider;

  private Provider<StorageManager> provideStorageManagerProvider;

  private Provider<OnlineConfiguration> provideOnlineConfigurationProvider;

  private Provider<TransactionProcessor2> provideTransactionProcessorProvider;

  private Provider<AccessoryProcessor2> provideAccessoryProcessorProvider;

  private Provider<SynchronizeOfflineConfigurationWorkflow> synchronizeOfflineConfigurationWorkflowProvider;

  private Provider<AccessoryUpdateCheckWorkflowFactory> accessoryUpdateCheckWorkflowFactoryProvider;

  private Provider<WhitelistCache> provideWhitelistCacheProvider;

  private Provider<ProviderOptions> provideProviderOptionsProvider;

  private Provider<AccessoryUpdateWorkflowFactory> accessoryUpdateWorkflowFactoryProvider;

  private Provider<AccessoryAuthenticationWorkflowFactory> accessoryAuthenticationWorkflowFactoryProvider;

  private Provider<AccessoryUpdateStatusWorkflowFactory> accessoryUpdateStatusWorkflowFactoryProvider;

  /**
   * Cached, so injectDefaultProvider hands out the same factory every time for this component. It
   * is typed as TransactionWorkflowFactory but built by AccessoryWorkflowFactory.
   */
  private Provider<TransactionWorkflowFactory> workflowFactoryProvider;

  private Provider<AbstractImageHelper> provideImageHelperProvider;

  /**
   * Uncached: each get builds a new PaymentTextDisplayerCommon. Only the charge/refund factory in
   * the transaction graph reads it directly.
   */
  private Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider;

  /**
   * Cached view of paymentTextDisplayerCommonProvider. The first get builds one
   * PaymentTextDisplayerCommon, and every later get from any transaction graph returns that same
   * object.
   */
  private Provider<PaymentTextDisplayer> providePaymentTextDisplayerProvider;

  /**
   * Private. Builder.build is the only caller, and it runs only after checking that all three
   * arguments were set.
   */
  private DaggerDefaultProviderComponent(DefaultProvider provider,
      Profiler profiler, PlatformToolkit platformToolkit) {
    this.provider = provider;
    this.platformToolkit = platformToolkit;
    this.profiler = profiler;
    // initialize works from the arguments. The fields assigned above are read later by
    // getAbstractImageHelper, getAbstractTransactionProcessor and defaultTransactionWorkflow.
    initialize(provider, profiler, platformToolkit);
  }

  public static DefaultProviderComponent.Builder builder() {
    // Each call returns a fresh builder, and nothing is shared between builders.
    return new Builder();
  }

  private AbstractImageHelper getAbstractImageHelper() {
    // Calls the module method directly, so every DefaultTransactionWorkflow gets its own image
    // helper rather than one obtained through provideImageHelperProvider.
    return DefaultProviderModule_Companion_ProvideImageHelperFactory.provideImageHelper(platformToolkit);
  }

  // Wires the provider-scoped bindings; the text displayers and the workflow factory are cached.
  @SuppressWarnings("unchecked")
  private void initialize(final DefaultProvider provider, final Profiler profiler,
      final PlatformToolkit platformToolkit) {
    // Order matters because each factory captures the provider objects passed to it at creation
    // time. A provider must therefore be assigned before any line that passes it on. For example,
    // assigning the offline configuration provider after the offline update check factory is
    // created would hand that factory a null.
    this.providerProvider = InstanceFactory.create(provider);
    this.platformToolkitProvider = InstanceFactory.create(platformToolkit);
    // DoubleCheck memoizes with locking: the first get creates the helper, and every later get,
    // from any thread, returns that same helper.
    this.providePaymentTextDisplayerHelperProvider = DoubleCheck.provider(PaymentTextDisplayerHelperFactory.create());
    this.profilerProvider = InstanceFactory.create(profiler);
    this.provideOfflineConfigurationProvider = DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory.create(providerProvider);
    // TimeSource.create() is called separately for each consumer here and in the transaction
    // graph, so each factory receives the result of its own call.
    this.accessoryOfflineUpdateCheckWorkflowFactoryProvider = AccessoryOfflineUpdateCheckWorkflowFactoryFactory.create(provideOfflineConfigurationProvider, TimeSource.create(), profilerProvider, providePaymentTextDisplayerHelperProvider);
    this.provideStorageManagerProvider = DefaultProviderModule_Companion_ProvideStorageManagerFactory.create(providerProvider);
    this.provideOnlineConfigurationProvider = DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory.create(providerProvider);
    this.provideTransactionProcessorProvider = DefaultProviderModule_Companion_ProvideTransactionProcessorFactory.create(providerProvider);
    this.provideAccessoryProcessorProvider = DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory.create(providerProvider);
    // The sync workflow takes its locale from a factory with no inputs and both of its processors
    // from the provider. The update check factory below receives this provider rather than a built
    // workflow, so a sync workflow is only built when a get is made on it.
    this.synchronizeOfflineConfigurationWorkflowProvider = SynchronizeOfflineConfigurationWorkflowFactory.create(provideOfflineConfigurationProvider, provideStorageManagerProvider, DefaultProviderModule_Companion_ProvideLocaleFactory.create(), provideTransactionProcessorProvider, provideAccessoryProcessorProvider);
    this.accessoryUpdateCheckWorkflowFactoryProvider = AccessoryUpdateCheckWorkflowFactoryFactory.create(provideStorageManagerProvider, provideOnlineConfigurationProvider, provideOfflineConfigurationProvider, synchronizeOfflineConfigurationWorkflowProvider, TimeSource.create(), profilerProvider, providePaymentTextDisplayerHelperProvider);
    this.provideWhitelistCacheProvider = DefaultProviderModule_Companion_ProvideWhitelistCacheFactory.create(providerProvider);
    this.provideProviderOptionsProvider = DefaultProviderModule_Companion_ProvideProviderOptionsFactory.create(providerProvider);
    this.accessoryUpdateWorkflowFactoryProvider = AccessoryUpdateWorkflowFactoryFactory.create(provideWhitelistCacheProvider, provideProviderOptionsProvider, TimeSource.create(), profilerProvider, providePaymentTextDisplayerHelperProvider);
    // The authentication and status factories depend only on time and the profiler, not on the
    // provider's configuration or storage.
    this.accessoryAuthenticationWorkflowFactoryProvider = AccessoryAuthenticationWorkflowFactoryFactory.create(TimeSource.create(), profilerProvider);
    this.accessoryUpdateStatusWorkflowFactoryProvider = AccessoryUpdateStatusWorkflowFactoryFactory.create(TimeSource.create(), profilerProvider);
    // Combines the five uncached sub-factory providers into one AccessoryWorkflowFactory, which
    // DoubleCheck then keeps for the lifetime of this component.
    this.workflowFactoryProvider = DoubleCheck.provider(AccessoryWorkflowFactory.create(accessoryOfflineUpdateCheckWorkflowFactoryProvider, accessoryUpdateCheckWorkflowFactoryProvider, accessoryUpdateWorkflowFactoryProvider, accessoryAuthenticationWorkflowFactoryProvider, accessoryUpdateStatusWorkflowFactoryProvider));
    // Uncached, so each transaction workflow that receives it gets a new image helper built from
    // the same toolkit.
    this.provideImageHelperProvider = DefaultProviderModule_Companion_ProvideImageHelperFactory.create(platformToolkitProvider);
    this.paymentTextDisplayerCommonProvider = PaymentTextDisplayerCommonFactory.create(providePaymentTextDisplayerHelperProvider);
    // Both providers are kept. The cached one serves as the PaymentTextDisplayer for most
    // transaction workflows, while the uncached one stays available to the charge/refund factory.
    this.providePaymentTextDisplayerProvider = DoubleCheck.provider(paymentTextDisplayerCommonProvider);
  }

  /**
   * Sets two members on the given instance and returns it. Calling inject twice injects a new
   * TransactionComponentBuilder each time, but the same cached workflow factory.
   */
  private DefaultProvider injectDefaultProvider(DefaultProvider instance) {
    // The builder is an inner-class instance, so the transaction graphs it builds reach back into
    // this component's providers and fields.
    DefaultProvider_MembersInjector.injectTransactionComponentBuilder(instance, new TransactionComponentBuilder());
    DefaultProvider_MembersInjector.injectMWorkflowFactory(instance, workflowFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(DefaultProvider provider) {
    // The return value is dropped because the instance is changed in place.
    injectDefaultProvider(provider);
  }

  @Override
  public TransactionComponent.Builder transactionComponentBuilder() {
    // Each call returns a new builder, and no configuration or transaction carries over from
    // earlier builders.
    return new TransactionComponentBuilder();
  }

  /**
   * A static class: it holds only the three inputs and owns no graph state until build is called.
   */
  private static final class Builder implements DefaultProviderComponent.Builder {
    private DefaultProvider provider;

    private Profiler profiler;

    private PlatformToolkit platformToolkit;

    @Override
    public DaggerDefaultProviderComponent.Builder platformToolkit(PlatformToolkit platformToolkit) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a value that is still
      // missing at build time means the setter was never called.
      this.platformToolkit = Preconditions.checkNotNull(platformToolkit);
      return this;
    }

    @Override
    public DaggerDefaultProviderComponent.Builder profiler(Profiler profiler) {
      this.profiler = Preconditions.checkNotNull(profiler);
      return this;
    }

    @Override
    public DaggerDefaultProviderComponent.Builder provider(DefaultProvider provider) {
      this.provider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public DefaultProviderComponent build() {
      // Throws IllegalStateException naming the missing type if any of the three setters was
      // skipped. When all three are set, each build call makes a separate component.
      Preconditions.checkBuilderRequirement(provider, DefaultProvider.class);
      Preconditions.checkBuilderRequirement(profiler, Profiler.class);
      Preconditions.checkBuilderRequirement(platformToolkit, PlatformToolkit.class);
      return new DaggerDefaultProviderComponent(provider, profiler, platformToolkit);
    }
  }

  /**
   * A non-static inner class, so it is bound to the enclosing component and the graphs it builds
   * share that component's providers.
   */
  private final class TransactionComponentBuilder implements TransactionComponent.Builder {
    private Configuration configuration;

    private DefaultTransaction transaction;

    @Override
    public TransactionComponentBuilder configuration(Configuration configuration) {
      // Null is rejected at once, and calling the setter again replaces the earlier value.
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public TransactionComponentBuilder transaction(DefaultTransaction transaction) {
      this.transaction = Preconditions.checkNotNull(transaction);
      return this;
    }

    @Override
    public TransactionComponent build() {
      // Both inputs are required, so a builder missing either one fails here instead of producing
      // a half-wired graph.
      Preconditions.checkBuilderRequirement(configuration, Configuration.class);
      Preconditions.checkBuilderRequirement(transaction, DefaultTransaction.class);
      // Every transaction graph gets its own ProcessorModule and WorkflowModule instances.
      return new TransactionComponentImpl(new ProcessorModule(), new WorkflowModule(), configuration, transaction);
    }
  }

  /**
   * One graph per DefaultTransaction. None of its providers uses DoubleCheck, so each get on a
   * workflow provider builds a new workflow for the same transaction and configuration.
   */
  private final class TransactionComponentImpl implements TransactionComponent {
    private final Configuration configuration;

    private final DefaultTransaction transaction;

    private final ProcessorModule processorModule;

    private final WorkflowModule workflowModule;

    /**
     * Always returns the single transaction this graph was built with.
     */
    private Provider<DefaultTransaction> transactionProvider;

    private Provider<Configuration> configurationProvider;

    /**
     * Each get asks processorModule for a processor, using the outer component's provider and this
     * transaction.
     */
    private Provider<TransactionProcessor2> abstractTransactionProcessorProvider;

    private Provider<PaymentOfflineIccChargeWorkflow> paymentOfflineIccChargeWorkflowProvider;

    private Provider<PaymentQuickChipIccChargeWorkflow> paymentQuickChipIccChargeWorkflowProvider;

    /**
     * Shared by the charge selector and the refund selector, so both can route to the same generic
     * charge/refund path.
     */
    private Provider<PaymentChargeRefundWorkflowFactory> paymentChargeRefundWorkflowFactoryProvider;

    private Provider<PaymentUsMagstripeChargeWorkflow> paymentUsMagstripeChargeWorkflowProvider;

    private Provider<PaymentMagstripeChargeWorkflow> paymentMagstripeChargeWorkflowProvider;

    private Provider<PaymentMotoWorkflow> paymentMotoWorkflowProvider;

    private Provider<PaymentWorkflowForCharge> paymentWorkflowForChargeProvider;

    private Provider<GiftCardTransactionWorkflow> giftCardTransactionWorkflowProvider;

    private Provider<PaymentQuickChipIccRefundWorkflow> paymentQuickChipIccRefundWorkflowProvider;

    private Provider<PaymentFullEmvRefundWorkflowFactory> paymentFullEmvRefundWorkflowFactoryProvider;

    private Provider<PaymentUsMagstripeRefundWorkflow> paymentUsMagstripeRefundWorkflowProvider;

    private Provider<PaymentMagstripeRefundWorkflowFactory> paymentMagstripeRefundWorkflowFactoryProvider;

    private Provider<PaymentWorkflowForRefund> paymentWorkflowForRefundProvider;

    /**
     * Passed to DefaultTransactionWorkflow, so a payment workflow is built only when get is
     * called, and a new one on each get.
     */
    private Provider<PaymentWorkflow> providePaymentWorkflowProvider;

    private TransactionComponentImpl(ProcessorModule processorModule,
        WorkflowModule workflowModule, Configuration configuration, DefaultTransaction transaction) {
      this.transaction = transaction;
      this.workflowModule = workflowModule;
      this.processorModule = processorModule;
      this.configuration = configuration;
      // The fields are assigned first because paymentWorkflow, defaultTransactionWorkflow and
      // getAbstractTransactionProcessor read them after construction.
      initialize(processorModule, workflowModule, configuration, transaction);
    }

    @Override
    public PaymentWorkflow paymentWorkflow() {
      // Builds a new PaymentWorkflow on every call. It passes the charge, gift card and refund
      // providers, not built instances, so none of those workflows is constructed until something
      // calls get on it.
      return PaymentWorkflowFactory.providePaymentWorkflow(workflowModule, paymentWorkflowForChargeProvider, giftCardTransactionWorkflowProvider, paymentWorkflowForRefundProvider, transaction);
    }

    @Override
    public DefaultTransactionWorkflow defaultTransactionWorkflow() {
      // Each call makes a new DefaultTransactionWorkflow with a fresh processor, locale, recorder
      // and image helper, plus the outer component's profiler. The payment workflow arrives as a
      // provider, so it is built lazily and anew on each get.
      return new DefaultTransactionWorkflow(getAbstractTransactionProcessor(), configuration, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.provideLocale(), new DefaultTransactionRecorder(), getAbstractImageHelper(), providePaymentWorkflowProvider, profiler);
    }

    private TransactionProcessor2 getAbstractTransactionProcessor() {
      // Passes the outer component's DefaultProvider directly. The inputs are the same as for
      // abstractTransactionProcessorProvider, but a new processor is made on each call.
      return ProcessorModule_AbstractTransactionProcessorFactory.abstractTransactionProcessor(processorModule, provider, transaction);
    }

    // Wires the per-transaction charge, refund and gift card workflows.
    @SuppressWarnings("unchecked")
    private void initialize(final ProcessorModule processorModule,
        final WorkflowModule workflowModule, final Configuration configuration,
        final DefaultTransaction transaction) {
      // The same ordering rule applies here: the instance providers come first, then the processor
      // provider, then the individual workflows, then the two selectors, and the payment workflow
      // provider comes last.
      this.configurationProvider = InstanceFactory.create(configuration);
      this.transactionProvider = InstanceFactory.create(transaction);
      this.abstractTransactionProcessorProvider = ProcessorModule_AbstractTransactionProcessorFactory.create(processorModule, providerProvider, transactionProvider);
      // The offline and quick chip ICC charge workflows both get the cached text displayer and the
      // outer component's uncached image helper provider.
      this.paymentOfflineIccChargeWorkflowProvider = PaymentOfflineIccChargeWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), provideImageHelperProvider, providePaymentTextDisplayerProvider, profilerProvider);
      this.paymentQuickChipIccChargeWorkflowProvider = PaymentQuickChipIccChargeWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), provideImageHelperProvider, providePaymentTextDisplayerProvider, profilerProvider);
      // Unlike the other workflows, this factory receives the uncached common displayer provider
      // and a separate PaymentTextDisplayerHelperFactory rather than the cached
      // providePaymentTextDisplayerHelperProvider.
      this.paymentChargeRefundWorkflowFactoryProvider = PaymentChargeRefundWorkflowFactory_Factory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), provideImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, PaymentTextDisplayerHelperFactory.create());
      // The US magstripe charge receives a CardDataReader but no text displayer, while the
      // magstripe charge on the next line takes both.
      this.paymentUsMagstripeChargeWorkflowProvider = PaymentUsMagstripeChargeWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), provideImageHelperProvider, CardDataReader.create(), profilerProvider);
      this.paymentMagstripeChargeWorkflowProvider = PaymentMagstripeChargeWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), provideImageHelperProvider, CardDataReader.create(), profilerProvider, providePaymentTextDisplayerProvider);
      this.paymentMotoWorkflowProvider = PaymentMotoWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), profilerProvider, providePaymentTextDisplayerProvider, providePaymentTextDisplayerHelperProvider);
      // The charge selector receives the configuration, the transaction and six charge-path
      // providers. None of those workflows is built until the selector calls get on it.
      this.paymentWorkflowForChargeProvider = PaymentWorkflowForChargeFactory.create(configurationProvider, transactionProvider, paymentOfflineIccChargeWorkflowProvider, paymentQuickChipIccChargeWorkflowProvider, paymentChargeRefundWorkflowFactoryProvider, paymentUsMagstripeChargeWorkflowProvider, paymentMagstripeChargeWorkflowProvider, paymentMotoWorkflowProvider);
      this.giftCardTransactionWorkflowProvider = GiftCardTransactionWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), profilerProvider, providePaymentTextDisplayerProvider, providePaymentTextDisplayerHelperProvider);
      // The ICC refund paths use the cached displayer, and the full EMV one also receives the
      // cached helper.
      this.paymentQuickChipIccRefundWorkflowProvider = PaymentQuickChipIccRefundWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), providePaymentTextDisplayerProvider, profilerProvider);
      this.paymentFullEmvRefundWorkflowFactoryProvider = PaymentFullEmvRefundWorkflowFactoryFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), providePaymentTextDisplayerProvider, profilerProvider, providePaymentTextDisplayerHelperProvider);
      // The US magstripe refund takes only the common inputs and the profiler, with no displayer
      // and no card reader.
      this.paymentUsMagstripeRefundWorkflowProvider = PaymentUsMagstripeRefundWorkflowFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), profilerProvider);
      this.paymentMagstripeRefundWorkflowFactoryProvider = PaymentMagstripeRefundWorkflowFactoryFactory.create(abstractTransactionProcessorProvider, configurationProvider, io.mpos.shared.provider.DefaultProviderModule_Companion_ProvideLocaleFactory.create(), transactionProvider, TimeSource.create(), providePaymentTextDisplayerProvider, CardDataReader.create(), profilerProvider, providePaymentTextDisplayerHelperProvider);
      // The refund selector receives four refund-path providers plus the charge/refund factory
      // provider it shares with the charge selector.
      this.paymentWorkflowForRefundProvider = PaymentWorkflowForRefundFactory.create(transactionProvider, configurationProvider, paymentQuickChipIccRefundWorkflowProvider, paymentFullEmvRefundWorkflowFactoryProvider, paymentUsMagstripeRefundWorkflowProvider, paymentMagstripeRefundWorkflowFactoryProvider, paymentChargeRefundWorkflowFactoryProvider);
      // Uses the same inputs as paymentWorkflow, wrapped as a provider for
      // DefaultTransactionWorkflow. It must be assigned last because it depends on both selectors
      // and the gift card provider.
      this.providePaymentWorkflowProvider = PaymentWorkflowFactory.create(workflowModule, paymentWorkflowForChargeProvider, giftCardTransactionWorkflowProvider, paymentWorkflowForRefundProvider, transactionProvider);
    }
  }
}
