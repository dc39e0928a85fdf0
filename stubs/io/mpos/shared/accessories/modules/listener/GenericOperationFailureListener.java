// Stand-in of the payment-terminal SDK's reader operation failure callback (the SDK is not served).
package io.mpos.shared.accessories.modules.listener;

import io.mpos.errors.MposError;

public interface GenericOperationFailureListener<O> {
    void onOperationFailure(O operator, MposError error);
}
