/*
 * Replaces Kotlin's internal platform hooks so that addSuppressed uses Throwable.addSuppressed on
 * Android API 19 and above, or when not running on Android, and uses the inherited fallback
 * otherwise. The file-level suppressions are what let it extend that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.compat

import kotlin.internal.PlatformImplementations

open class ThrowableSuppressor : PlatformImplementations() {

    private val isAtLeastApi19: Boolean
        get() {
            val sdkInt = SdkVersion.sdkInt
            // A null level means the code is not on Android, so the native call is used.
            return sdkInt == null || sdkInt >= 19
        }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastApi19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /** Android SDK level read by reflection; null off Android or when not positive. */
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
