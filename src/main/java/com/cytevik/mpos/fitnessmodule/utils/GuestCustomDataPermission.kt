/*
 * Holds the guest custom data permission key and its two levels.
 */
package com.cytevik.mpos.fitnessmodule.utils

object GuestCustomDataPermission {
    const val KEY = "GuestCustomData"
    const val VIEW = 0
    const val EDIT = 1
}
