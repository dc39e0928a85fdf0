/*
 * Builds PaymentCollectionContext objects from three values the caller supplies per request
 * (listener, amount, transaction type) plus a PaymentCollectionStateMachine taken from a provider.
 * It does not implement Dagger's Factory, because its get needs those runtime arguments.
 * PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl adapts it to the
 * PaymentCollectionContext.Factory interface.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.TransactionType;
import com.stripe.jvmcore.currency.Amount;

import javax.inject.Provider;

public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory {
  private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

  public PaymentCollectionCoordinator_PaymentCollectionContext_Factory(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    this.paymentCollectionStateMachineProvider = paymentCollectionStateMachineProvider;
  }

  public PaymentCollectionCoordinator.PaymentCollectionContext get(PaymentCollectionListener stateListener, Amount amount,
      TransactionType transactionType) {
    // The state machine provider is asked once per call. If that provider is backed by
    // PaymentCollectionStateMachine_Factory, each context gets its own new state machine.
    return newInstance(stateListener, amount, transactionType, paymentCollectionStateMachineProvider.get());
  }

  public static PaymentCollectionCoordinator_PaymentCollectionContext_Factory create(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return new PaymentCollectionCoordinator_PaymentCollectionContext_Factory(paymentCollectionStateMachineProvider);
  }

  public static PaymentCollectionCoordinator.PaymentCollectionContext newInstance(PaymentCollectionListener stateListener,
      Amount amount, TransactionType transactionType,
      PaymentCollectionStateMachine paymentCollectionStateMachine) {
    return new PaymentCollectionCoordinator.PaymentCollectionContext(stateListener, amount, transactionType, paymentCollectionStateMachine);
  }
}
