package io.mpos.shared.network.dto

import io.mpos.transactions.TransactionStatusDetailsCodes

/**
 * @exclude
 * @hide
 */
data class ForceVoidPayloadDTO(val reason: TransactionStatusDetailsCodes)
