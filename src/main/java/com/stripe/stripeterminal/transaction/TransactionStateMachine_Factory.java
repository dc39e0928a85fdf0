package com.stripe.stripeterminal.transaction;

import factories.DaggerFactory;

import providers.DaggerProvider;

/**
 * Holds one provider per handler and resolves all seventeen whenever a state machine is requested.
 * Adding or removing a handler means editing the fields, constructor, create(), get() and
 * newInstance() together.
 */
public final class TransactionStateMachine_Factory implements DaggerFactory<TransactionStateMachine> {
  private final DaggerProvider<EmptyHandler> emptyHandlerProvider;

  private final DaggerProvider<CheckForUpdateHandler> checkForUpdateHandlerProvider;

  private final DaggerProvider<CollectHandler> collectHandlerProvider;

  private final DaggerProvider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider;

  private final DaggerProvider<ConnectHandler> connectHandlerProvider;

  private final DaggerProvider<DisconnectHandler> disconnectHandlerProvider;

  private final DaggerProvider<DiscoveryHandler> discoveryHandlerProvider;

  private final DaggerProvider<InstallUpdatesHandler> installUpdatesHandlerProvider;

  private final DaggerProvider<PaymentProcessingHandler> paymentProcessingHandlerProvider;

  private final DaggerProvider<PaymentCompleteHandler> paymentCompleteHandlerProvider;

  private final DaggerProvider<ApplicationSelectionHandler> applicationSelectionHandlerProvider;

  private final DaggerProvider<AccountSelectionHandler> accountSelectionHandlerProvider;

  /**
   * This field and its parameter are named languageSelection, not languageSelectionHandler. Keep
   * that name in all five places so they stay aligned.
   */
  private final DaggerProvider<LanguageSelectionHandler> languageSelectionProvider;

  private final DaggerProvider<ReaderInfoHandler> readerInfoHandlerProvider;

  private final DaggerProvider<RemoveHandler> removeHandlerProvider;

  private final DaggerProvider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider;

  private final DaggerProvider<CancelledHandler> cancelledHandlerProvider;

  /**
   * The parameter order here must match create() and get(). Each slot has a distinct provider
   * type, so a swap stops compilation instead of miswiring a handler.
   */
  public TransactionStateMachine_Factory(final DaggerProvider<EmptyHandler> emptyHandlerProvider,
      final DaggerProvider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      final DaggerProvider<CollectHandler> collectHandlerProvider,
      final DaggerProvider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      final DaggerProvider<ConnectHandler> connectHandlerProvider,
      final DaggerProvider<DisconnectHandler> disconnectHandlerProvider,
      final DaggerProvider<DiscoveryHandler> discoveryHandlerProvider,
      final DaggerProvider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      final DaggerProvider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      final DaggerProvider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      final DaggerProvider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      final DaggerProvider<AccountSelectionHandler> accountSelectionHandlerProvider,
      final DaggerProvider<LanguageSelectionHandler> languageSelectionProvider,
      final DaggerProvider<ReaderInfoHandler> readerInfoHandlerProvider,
      final DaggerProvider<RemoveHandler> removeHandlerProvider,
      final DaggerProvider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      final DaggerProvider<CancelledHandler> cancelledHandlerProvider) {
    this.emptyHandlerProvider = emptyHandlerProvider;
    this.checkForUpdateHandlerProvider = checkForUpdateHandlerProvider;
    this.collectHandlerProvider = collectHandlerProvider;
    this.collectPaymentPresentHandlerProvider = collectPaymentPresentHandlerProvider;
    this.connectHandlerProvider = connectHandlerProvider;
    this.disconnectHandlerProvider = disconnectHandlerProvider;
    this.discoveryHandlerProvider = discoveryHandlerProvider;
    this.installUpdatesHandlerProvider = installUpdatesHandlerProvider;
    this.paymentProcessingHandlerProvider = paymentProcessingHandlerProvider;
    this.paymentCompleteHandlerProvider = paymentCompleteHandlerProvider;
    this.applicationSelectionHandlerProvider = applicationSelectionHandlerProvider;
    this.accountSelectionHandlerProvider = accountSelectionHandlerProvider;
    this.languageSelectionProvider = languageSelectionProvider;
    this.readerInfoHandlerProvider = readerInfoHandlerProvider;
    this.removeHandlerProvider = removeHandlerProvider;
    this.chargeAttemptSummaryHandlerProvider = chargeAttemptSummaryHandlerProvider;
    this.cancelledHandlerProvider = cancelledHandlerProvider;
  }

  @Override
  public TransactionStateMachine get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order.
    // If one throws, the later providers are never asked and no state machine is built. Every call
    // produces a new TransactionStateMachine. Whether its handlers are new or shared depends only
    // on each provider.
    return newInstance(emptyHandlerProvider.get(), checkForUpdateHandlerProvider.get(), collectHandlerProvider.get(), collectPaymentPresentHandlerProvider.get(), connectHandlerProvider.get(), disconnectHandlerProvider.get(), discoveryHandlerProvider.get(), installUpdatesHandlerProvider.get(), paymentProcessingHandlerProvider.get(), paymentCompleteHandlerProvider.get(), applicationSelectionHandlerProvider.get(), accountSelectionHandlerProvider.get(), languageSelectionProvider.get(), readerInfoHandlerProvider.get(), removeHandlerProvider.get(), chargeAttemptSummaryHandlerProvider.get(), cancelledHandlerProvider.get());
  }

  public static TransactionStateMachine_Factory create(
      final DaggerProvider<EmptyHandler> emptyHandlerProvider,
      final DaggerProvider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      final DaggerProvider<CollectHandler> collectHandlerProvider,
      final DaggerProvider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      final DaggerProvider<ConnectHandler> connectHandlerProvider,
      final DaggerProvider<DisconnectHandler> disconnectHandlerProvider,
      final DaggerProvider<DiscoveryHandler> discoveryHandlerProvider,
      final DaggerProvider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      final DaggerProvider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      final DaggerProvider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      final DaggerProvider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      final DaggerProvider<AccountSelectionHandler> accountSelectionHandlerProvider,
      final DaggerProvider<LanguageSelectionHandler> languageSelectionProvider,
      final DaggerProvider<ReaderInfoHandler> readerInfoHandlerProvider,
      final DaggerProvider<RemoveHandler> removeHandlerProvider,
      final DaggerProvider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      final DaggerProvider<CancelledHandler> cancelledHandlerProvider) {
    // Only stores the providers. No handler is resolved until get() is called.
    return new TransactionStateMachine_Factory(emptyHandlerProvider, checkForUpdateHandlerProvider, collectHandlerProvider, collectPaymentPresentHandlerProvider, connectHandlerProvider, disconnectHandlerProvider, discoveryHandlerProvider, installUpdatesHandlerProvider, paymentProcessingHandlerProvider, paymentCompleteHandlerProvider, applicationSelectionHandlerProvider, accountSelectionHandlerProvider, languageSelectionProvider, readerInfoHandlerProvider, removeHandlerProvider, chargeAttemptSummaryHandlerProvider, cancelledHandlerProvider);
  }

  /**
   * Lets callers pass ready handlers and skip the providers entirely. Parameter order must follow
   * the TransactionStateMachine constructor exactly.
   */
  public static TransactionStateMachine newInstance(final EmptyHandler emptyHandler,
      final CheckForUpdateHandler checkForUpdateHandler, final CollectHandler collectHandler,
      final CollectPaymentPresentHandler collectPaymentPresentHandler,
      final ConnectHandler connectHandler, final DisconnectHandler disconnectHandler,
      final DiscoveryHandler discoveryHandler,
      final InstallUpdatesHandler installUpdatesHandler,
      final PaymentProcessingHandler paymentProcessingHandler,
      final PaymentCompleteHandler paymentCompleteHandler,
      final ApplicationSelectionHandler applicationSelectionHandler,
      final AccountSelectionHandler accountSelectionHandler,
      final LanguageSelectionHandler languageSelection,
      final ReaderInfoHandler readerInfoHandler, final RemoveHandler removeHandler,
      final ChargeAttemptSummaryHandler chargeAttemptSummaryHandler,
      final CancelledHandler cancelledHandler) {
    return new TransactionStateMachine(emptyHandler, checkForUpdateHandler, collectHandler, collectPaymentPresentHandler, connectHandler, disconnectHandler, discoveryHandler, installUpdatesHandler, paymentProcessingHandler, paymentCompleteHandler, applicationSelectionHandler, accountSelectionHandler, languageSelection, readerInfoHandler, removeHandler, chargeAttemptSummaryHandler, cancelledHandler);
  }
}
