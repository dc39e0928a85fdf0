/*
 * Carries the email address for sending a receipt, which may be null.
 */
package io.mpos.shared.processors.payworks.services.response.dto

data class BackendSendReceiptServicePayloadDTO(var emailAddress: String?)
