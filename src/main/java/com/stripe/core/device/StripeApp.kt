/*
 * Maps a package name to the Reader or Updater entry, returning null when no entry matches.
 */
package com.stripe.core.device

internal enum class StripeApp(val packageName: String) {
    Reader("com.stripe.reader"),
    Updater("com.stripe.updater");

    companion object {
        fun fromPackageName(packageName: String): StripeApp? {
            return values().find { app -> app.packageName == packageName }
        }
    }
}
