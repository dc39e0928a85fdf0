/*
 * Immutable pair of an action string and the guest id it applies to.
 */
package app.model

data class RxRegisterStudent(val action: String, val guestId: String)
