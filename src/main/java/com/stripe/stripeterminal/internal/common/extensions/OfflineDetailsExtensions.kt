/*
 * Converts the public offline details model into the transaction-layer one by copying its id and
 * stored-at time.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.jvmcore.transaction.OfflineDetails

val com.stripe.stripeterminal.external.models.OfflineDetails.transactionOfflineDetails: OfflineDetails
  get() = OfflineDetails(id, storedAt)
