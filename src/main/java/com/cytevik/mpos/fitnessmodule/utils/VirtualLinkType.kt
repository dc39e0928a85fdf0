/*
 * Integer codes that tell a generic virtual link apart from a Zoom link.
 */
package com.cytevik.mpos.fitnessmodule.utils

object VirtualLinkType {
    const val COMMON = 0
    const val ZOOM = 1
}
