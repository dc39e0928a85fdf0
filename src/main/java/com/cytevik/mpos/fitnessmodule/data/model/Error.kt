/*
 * Error code plus message; message is a var, so it can be replaced.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class Error(
    val code: Int,
    var message: String
)
