/*
 * Builds a GenericOperationSuccessFailureListener from two separate callbacks, so success and
 * failure handling can be supplied independently. Each override forwards its arguments unchanged
 * to the matching callback.
 */
@file:JvmName("GenericOperationSuccessFailureListenerFactory")

package io.mpos.shared.accessories.modules.listener

import io.mpos.errors.MposError

/**
 * @hide
 */
fun <O, D> genericOperationSuccessFailureListener(
        onSuccess: GenericOperationSuccessListener<O, D>,
        onFailure: GenericOperationFailureListener<O>
): GenericOperationSuccessFailureListener<O, D> = object : GenericOperationSuccessFailureListener<O, D> {
    override fun onOperationSuccess(operator: O, data: D) {
        return onSuccess.onOperationSuccess(operator, data)
    }

    override fun onOperationFailure(operator: O, error: MposError) {
        return onFailure.onOperationFailure(operator, error)
    }
}
