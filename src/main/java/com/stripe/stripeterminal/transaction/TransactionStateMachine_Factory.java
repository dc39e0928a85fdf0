/*
 * Dagger factory that assembles a TransactionStateMachine from seventeen handlers, each supplied
 * by its own Provider. The constructor and create only store the providers; nothing is resolved
 * until get is called. get then asks every provider for a handler, in the constructor's parameter
 * order, and passes them positionally to newInstance, which calls the TransactionStateMachine
 * constructor. The handler types are all distinct, so passing them in the wrong order does not
 * compile, but adding or removing a handler means changing the field list, the constructor,
 * create, get and newInstance together.
 */
package com.stripe.stripeterminal.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionStateMachine_Factory implements Factory<TransactionStateMachine> {
  /**
   * One provider per handler type; each is read only inside get.
   */
  private final Provider<EmptyHandler> emptyHandlerProvider;

  private final Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider;

  private final Provider<CollectHandler> collectHandlerProvider;

  private final Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider;

  private final Provider<ConnectHandler> connectHandlerProvider;

  private final Provider<DisconnectHandler> disconnectHandlerProvider;

  private final Provider<DiscoveryHandler> discoveryHandlerProvider;

  private final Provider<InstallUpdatesHandler> installUpdatesHandlerProvider;

  private final Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider;

  private final Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider;

  private final Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider;

  private final Provider<AccountSelectionHandler> accountSelectionHandlerProvider;

  /**
   * Holds the provider of LanguageSelectionHandler even though its name drops the Handler suffix;
   * it fills the thirteenth argument.
   */
  private final Provider<LanguageSelectionHandler> languageSelectionProvider;

  private final Provider<ReaderInfoHandler> readerInfoHandlerProvider;

  private final Provider<RemoveHandler> removeHandlerProvider;

  private final Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider;

  private final Provider<CancelledHandler> cancelledHandlerProvider;

  /**
   * Providers are stored exactly as given with no null checks; a null one fails only later, when
   * get calls it.
   */
  public TransactionStateMachine_Factory(final Provider<EmptyHandler> emptyHandlerProvider,
      final Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      final Provider<CollectHandler> collectHandlerProvider,
      final Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      final Provider<ConnectHandler> connectHandlerProvider,
      final Provider<DisconnectHandler> disconnectHandlerProvider,
      final Provider<DiscoveryHandler> discoveryHandlerProvider,
      final Provider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      final Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      final Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      final Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      final Provider<AccountSelectionHandler> accountSelectionHandlerProvider,
      final Provider<LanguageSelectionHandler> languageSelectionProvider,
      final Provider<ReaderInfoHandler> readerInfoHandlerProvider,
      final Provider<RemoveHandler> removeHandlerProvider,
      final Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      final Provider<CancelledHandler> cancelledHandlerProvider) {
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
    // Java evaluates these arguments left to right, so providers are asked in this order, and an
    // exception from one stops the rest and no machine is built. Each call asks all seventeen
    // providers again, so whether two machines share a handler depends on the provider: where
    // PaymentProcessingHandler_Factory is the provider, for example, two get calls yield two
    // different payment-processing handlers.
    return newInstance(emptyHandlerProvider.get(), checkForUpdateHandlerProvider.get(), collectHandlerProvider.get(), collectPaymentPresentHandlerProvider.get(), connectHandlerProvider.get(), disconnectHandlerProvider.get(), discoveryHandlerProvider.get(), installUpdatesHandlerProvider.get(), paymentProcessingHandlerProvider.get(), paymentCompleteHandlerProvider.get(), applicationSelectionHandlerProvider.get(), accountSelectionHandlerProvider.get(), languageSelectionProvider.get(), readerInfoHandlerProvider.get(), removeHandlerProvider.get(), chargeAttemptSummaryHandlerProvider.get(), cancelledHandlerProvider.get());
  }

  /**
   * Builds a new factory on each call with no caching, unlike the parameterless factories that
   * return a shared holder instance.
   */
  public static TransactionStateMachine_Factory create(
      final Provider<EmptyHandler> emptyHandlerProvider,
      final Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider,
      final Provider<CollectHandler> collectHandlerProvider,
      final Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider,
      final Provider<ConnectHandler> connectHandlerProvider,
      final Provider<DisconnectHandler> disconnectHandlerProvider,
      final Provider<DiscoveryHandler> discoveryHandlerProvider,
      final Provider<InstallUpdatesHandler> installUpdatesHandlerProvider,
      final Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider,
      final Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider,
      final Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider,
      final Provider<AccountSelectionHandler> accountSelectionHandlerProvider,
      final Provider<LanguageSelectionHandler> languageSelectionProvider,
      final Provider<ReaderInfoHandler> readerInfoHandlerProvider,
      final Provider<RemoveHandler> removeHandlerProvider,
      final Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider,
      final Provider<CancelledHandler> cancelledHandlerProvider) {
    return new TransactionStateMachine_Factory(emptyHandlerProvider, checkForUpdateHandlerProvider, collectHandlerProvider, collectPaymentPresentHandlerProvider, connectHandlerProvider, disconnectHandlerProvider, discoveryHandlerProvider, installUpdatesHandlerProvider, paymentProcessingHandlerProvider, paymentCompleteHandlerProvider, applicationSelectionHandlerProvider, accountSelectionHandlerProvider, languageSelectionProvider, readerInfoHandlerProvider, removeHandlerProvider, chargeAttemptSummaryHandlerProvider, cancelledHandlerProvider);
  }

  /**
   * Lets a caller that already holds all seventeen handlers build the machine directly without
   * providers; the thirteenth parameter is the LanguageSelectionHandler, named languageSelection.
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
