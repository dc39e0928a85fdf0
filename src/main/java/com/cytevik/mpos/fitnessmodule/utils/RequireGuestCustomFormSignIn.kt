/*
 * Codes 0 to 2 for the strictness of the custom-form requirement at guest sign-in.
 */
package com.cytevik.mpos.fitnessmodule.utils

object RequireGuestCustomFormSignIn {
    const val NOT_REQUIRED = 0
    const val WARN = 1
    const val BLOCK = 2
}
