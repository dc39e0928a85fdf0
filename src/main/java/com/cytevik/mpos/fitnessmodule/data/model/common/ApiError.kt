/*
 * Pairs an error code and message, both nullable and reassignable.
 */
package com.cytevik.mpos.fitnessmodule.data.model.common

data class ApiError(var code: Int?, var message: String?)
