/*
 * Gives the app an identifier that stays the same across calls. The first call creates a random
 * UUID and saves it in private shared preferences, and later calls read the saved value back.
 */
package com.stripe.stripeterminal.internal.common.deviceinfo

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

private const val SHARED_PREFS = "stripe_terminal_shared_prefs"
private const val PREF_UNIQUE_ID = "pref_unique_id"

private fun createDeviceUuid(preferences: SharedPreferences) =
    UUID.randomUUID().let { uuid ->
        preferences.edit().let { editor ->
            editor.putString(PREF_UNIQUE_ID, uuid.toString())
            // apply() writes to disk in the background, so the new UUID is returned without
            // waiting for the write.
            editor.apply()
        }
        uuid.toString()
    }

fun getDeviceUuid(
    context: Context,
): String =
    context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).let { sharedPrefs ->
        sharedPrefs.getString(PREF_UNIQUE_ID, null) ?: createDeviceUuid(sharedPrefs)
    }
