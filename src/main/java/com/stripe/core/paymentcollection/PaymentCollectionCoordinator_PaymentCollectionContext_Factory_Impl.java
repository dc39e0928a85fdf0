/*
 * Implements PaymentCollectionContext.Factory by forwarding each create call to a
 * PaymentCollectionCoordinator_PaymentCollectionContext_Factory. That delegate adds the state
 * machine from its provider before building the context.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.TransactionType;
import com.stripe.jvmcore.currency.Amount;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl implements PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
  private final PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code obtains an instance through the static
   * create, which wraps it in an InstanceFactory.
   */
  PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext create(PaymentCollectionListener stateListener, Amount amount,
      TransactionType transactionType) {
    return delegateFactory.get(stateListener, amount, transactionType);
  }

  /**
   * InstanceFactory returns this same Impl object on every get, so all consumers share one
   * factory. The contexts it creates are still new on each create call.
   */
  public static Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> create(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(delegateFactory));
  }
}
