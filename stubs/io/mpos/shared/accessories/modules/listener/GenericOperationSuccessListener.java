// Stand-in of the payment-terminal SDK's reader operation success callback (the SDK is not served).
package io.mpos.shared.accessories.modules.listener;

public interface GenericOperationSuccessListener<O, D> {
    void onOperationSuccess(O operator, D data);
}
