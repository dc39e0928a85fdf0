/*
 * Holds the single indicator index constant used for waivers.
 */
package com.cytevik.mpos.fitnessmodule.utils

object IndicatorIndex {
    const val WAIVER = 12
}
