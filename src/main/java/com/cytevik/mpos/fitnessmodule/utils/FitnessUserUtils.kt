/*
 * Returns the logged-in employee's id, else the stored "userId" preference, else an empty string.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.util.SharedPrefUtils

object FitnessUserUtils {
    fun userId(): String {
        val subject = AppGlobals.getInstance()?.loggedInEmployee?.id
            ?: SharedPrefUtils.getPreferences().getString("userId", null)
        return subject ?: ""
    }
}
