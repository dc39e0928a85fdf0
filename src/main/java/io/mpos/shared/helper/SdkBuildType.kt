/*
 * Holds one global, mutable debug flag that stays false unless set at runtime.
 */
package io.mpos.shared.helper

/**
 * @exclude
 */
object SdkBuildType {

    @JvmStatic
    var isDebugBuild = false
}
