/*
 * Receives either the resulting value or an error from a force-void request.
 */
package io.mpos.shared.network.services

import io.mpos.errors.MposError

/**
 * @exclude
 * @hide
 */
interface ForceVoidTransactionSuccessFailureListener<T> {

    fun onSuccess(result: T)

    fun onFailure(error: MposError)

}
