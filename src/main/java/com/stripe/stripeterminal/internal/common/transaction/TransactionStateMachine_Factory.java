/*
 * Builds TransactionStateMachine objects for the Dagger graph by holding one javax.inject Provider
 * for each of its nineteen handler types. Construction happens only when get() is called: each
 * provider is asked for its handler then, and all the handlers are passed to newInstance, which
 * calls the state machine's constructor. The static create method is the usual way to make a
 * factory from the providers, and newInstance builds a machine straight from handler objects
 * without any provider. Whether two calls to get() share handlers depends on how each provider is
 * scoped, not on this class.
 */
package com.stripe.stripeterminal.internal.common.transaction;





/**
 * Implements dagger.internal.Factory, so the graph can use this class wherever a Provider of
 * TransactionStateMachine is needed.
 */
public final class TransactionStateMachine_Factory implements dagger.internal.Factory<TransactionStateMachine> {
  /**
   * Each provider field is final and set once in the constructor; it is read only inside get().
   */
  private final javax.inject.Provider<EmptyHandler> emptyHandlerProvider;

  private final javax.inject.Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider;

  private final javax.inject.Provider<CollectHandler> collectHandlerProvider;

  private final javax.inject.Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider;

  private final javax.inject.Provider<ConnectHandler> connectHandlerProvider;

  private final javax.inject.Provider<DisconnectHandler> disconnectHandlerProvider;

  private final javax.inject.Provider<DiscoveryHandler> discoveryHandlerProvider;

  private final javax.inject.Provider<InstallUpdatesHandler> installUpdatesHandlerProvider;

  private final javax.inject.Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider;

  private final javax.inject.Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider;

  private final javax.inject.Provider<SessionHandler> sessionHandlerProvider;

  private final javax.inject.Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider;

  private final javax.inject.Provider<AccountSelectionHandler> accountSelectionHandlerProvider;

  /**
   * This field is named without "Handler", unlike the others, but it supplies the
   * LanguageSelectionHandler in the fourteenth position.
   */
  private final javax.inject.Provider<LanguageSelectionHandler> languageSelectionProvider;

  private final javax.inject.Provider<ReaderInfoHandler> readerInfoHandlerProvider;

  private final javax.inject.Provider<RemoveHandler> removeHandlerProvider;

  private final javax.inject.Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider;

  private final javax.inject.Provider<CancelledHandler> cancelledHandlerProvider;

  private final javax.inject.Provider<TippingSelectionHandler> tippingSelectionHandlerProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only when get() is
   * called.
   */
  public TransactionStateMachine_Factory(
      javax.inject.Provider<EmptyHandler> emptyHandlerProvider,
      javax.inject.Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      javax.inject.Provider<CollectHandler> collectHandlerProvider,
      javax.inject.Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      javax.inject.Provider<ConnectHandler> connectHandlerProvider,
      javax.inject.Provider<DisconnectHandler> disconnectHandlerProvider,
      javax.inject.Provider<DiscoveryHandler> discoveryHandlerProvider,
      javax.inject.Provider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      javax.inject.Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      javax.inject.Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider,
      javax.inject.Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      javax.inject.Provider<AccountSelectionHandler> accountSelectionHandlerProvider,
      javax.inject.Provider<LanguageSelectionHandler> languageSelectionProvider,
      javax.inject.Provider<ReaderInfoHandler> readerInfoHandlerProvider,
      javax.inject.Provider<RemoveHandler> removeHandlerProvider,
      javax.inject.Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      javax.inject.Provider<CancelledHandler> cancelledHandlerProvider,
      javax.inject.Provider<TippingSelectionHandler> tippingSelectionHandlerProvider) {
    // Each assignment keeps the parameter order, which is also the order get() uses when it passes
    // handlers to newInstance.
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
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.applicationSelectionHandlerProvider = applicationSelectionHandlerProvider;
    this.accountSelectionHandlerProvider = accountSelectionHandlerProvider;
    this.languageSelectionProvider = languageSelectionProvider;
    this.readerInfoHandlerProvider = readerInfoHandlerProvider;
    this.removeHandlerProvider = removeHandlerProvider;
    this.chargeAttemptSummaryHandlerProvider = chargeAttemptSummaryHandlerProvider;
    this.cancelledHandlerProvider = cancelledHandlerProvider;
    this.tippingSelectionHandlerProvider = tippingSelectionHandlerProvider;
  }

  /**
   * Static entry point that wraps the constructor; it only stores the providers and asks none of
   * them for a handler.
   */
  public static TransactionStateMachine_Factory create(
      javax.inject.Provider<EmptyHandler> emptyHandlerProvider,
      javax.inject.Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      javax.inject.Provider<CollectHandler> collectHandlerProvider,
      javax.inject.Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      javax.inject.Provider<ConnectHandler> connectHandlerProvider,
      javax.inject.Provider<DisconnectHandler> disconnectHandlerProvider,
      javax.inject.Provider<DiscoveryHandler> discoveryHandlerProvider,
      javax.inject.Provider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      javax.inject.Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      javax.inject.Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider,
      javax.inject.Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      javax.inject.Provider<AccountSelectionHandler> accountSelectionHandlerProvider,
      javax.inject.Provider<LanguageSelectionHandler> languageSelectionProvider,
      javax.inject.Provider<ReaderInfoHandler> readerInfoHandlerProvider,
      javax.inject.Provider<RemoveHandler> removeHandlerProvider,
      javax.inject.Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      javax.inject.Provider<CancelledHandler> cancelledHandlerProvider,
      javax.inject.Provider<TippingSelectionHandler> tippingSelectionHandlerProvider) {
    // The arguments are passed in the same order as the constructor's parameters, so reordering
    // either list would give handlers to the wrong slots.
    return new TransactionStateMachine_Factory(
        emptyHandlerProvider,
        checkForUpdateHandlerProvider,
        collectHandlerProvider,
        collectPaymentPresentHandlerProvider,
        connectHandlerProvider,
        disconnectHandlerProvider,
        discoveryHandlerProvider,
        installUpdatesHandlerProvider,
        paymentProcessingHandlerProvider,
        paymentCompleteHandlerProvider,
        sessionHandlerProvider,
        applicationSelectionHandlerProvider,
        accountSelectionHandlerProvider,
        languageSelectionProvider,
        readerInfoHandlerProvider,
        removeHandlerProvider,
        chargeAttemptSummaryHandlerProvider,
        cancelledHandlerProvider,
        tippingSelectionHandlerProvider);
  }

  /**
   * Builds a state machine straight from handler objects, so callers can pass handlers they
   * already hold without wrapping them in providers.
   */
  public static TransactionStateMachine newInstance(EmptyHandler emptyHandler,
      CheckForUpdateHandler checkForUpdateHandler, CollectHandler collectHandler,
      CollectPaymentPresentHandler collectPaymentPresentHandler, ConnectHandler connectHandler,
      DisconnectHandler disconnectHandler, DiscoveryHandler discoveryHandler,
      InstallUpdatesHandler installUpdatesHandler,
      PaymentProcessingHandler paymentProcessingHandler,
      PaymentCompleteHandler paymentCompleteHandler, SessionHandler sessionHandler,
      ApplicationSelectionHandler applicationSelectionHandler,
      AccountSelectionHandler accountSelectionHandler,
      LanguageSelectionHandler languageSelectionHandler, ReaderInfoHandler readerInfoHandler,
      RemoveHandler removeHandler, ChargeAttemptSummaryHandler chargeAttemptSummaryHandler,
      CancelledHandler cancelledHandler, TippingSelectionHandler tippingSelectionHandler) {
    // The argument order must match the TransactionStateMachine constructor exactly; each handler
    // type appears once.
    return new TransactionStateMachine(emptyHandler, checkForUpdateHandler, collectHandler,
        collectPaymentPresentHandler, connectHandler, disconnectHandler, discoveryHandler,
        installUpdatesHandler, paymentProcessingHandler, paymentCompleteHandler, sessionHandler,
        applicationSelectionHandler, accountSelectionHandler, languageSelectionHandler,
        readerInfoHandler, removeHandler, chargeAttemptSummaryHandler, cancelledHandler, tippingSelectionHandler);
  }

  @Override
  public TransactionStateMachine get() {
    // Asks each provider in field order, from the empty handler through the tipping handler, and
    // builds a new state machine on every call, so two calls return two separate machines.
    return newInstance(emptyHandlerProvider.get(), checkForUpdateHandlerProvider.get(), collectHandlerProvider.get(), collectPaymentPresentHandlerProvider.get(), connectHandlerProvider.get(), disconnectHandlerProvider.get(), discoveryHandlerProvider.get(), installUpdatesHandlerProvider.get(), paymentProcessingHandlerProvider.get(), paymentCompleteHandlerProvider.get(), sessionHandlerProvider.get(), applicationSelectionHandlerProvider.get(), accountSelectionHandlerProvider.get(), languageSelectionProvider.get(), readerInfoHandlerProvider.get(), removeHandlerProvider.get(), chargeAttemptSummaryHandlerProvider.get(), cancelledHandlerProvider.get(), tippingSelectionHandlerProvider.get());
  }
}
