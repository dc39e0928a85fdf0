/*
 * Plain data holder of five nullable strings, with data-class equality and copy.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class ImagePath(
    val px100: String?,
    val px200: String?,
    val px400: String?,
    val px64: String?,
    val px800: String?
)
