// Stand-in of the payment-terminal SDK's combined reader operation callback (the SDK is not served).
package io.mpos.shared.accessories.modules.listener;

public interface GenericOperationSuccessFailureListener<O, D>
        extends GenericOperationSuccessListener<O, D>, GenericOperationFailureListener<O> {
}
