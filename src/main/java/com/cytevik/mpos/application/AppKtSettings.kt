/*
 * Reads feature flags and labels from the organisation settings held by AppGlobals, giving false
 * or a default label when any step of that chain is null. It takes the currency id from the center
 * details, or the USD id from CurrencyUtilities when no center is loaded.
 */
package com.cytevik.mpos.application

import com.cytevik.mpos.util.CurrencyUtilities
import com.cytevik.mpos.util.SharedPrefUtils

object AppKtSettings {
    fun isDeclaredTipsHighlighted(): Boolean {
        // Highlighting needs the feature switched on and a stored declare_tip_count above zero; a
        // missing count reads as 0, so nothing is highlighted.
        return isDeclaredTipsEnabled() && SharedPrefUtils.getInt("declare_tip_count", 0) > 0
    }

    fun isDeclaredTipsEnabled(): Boolean {
        return (AppGlobals.getInstance()?.getmGetAllOrganisationSettingResponse()?.employee?.isEnableEmployeeTipDeclaration == true)
    }

    fun getDeclareTipLabel(): String {
        return AppGlobals.getInstance()?.getmGetAllOrganisationSettingResponse()?.employee?.declaredTipsLabel
            ?: "Declare Tips"
    }

    fun isProfilePictureEnabled(): Boolean {
        return (AppGlobals.getInstance()?.getmGetAllOrganisationSettingResponse()?.invoice?.isEnableGuestProfilePicture == true)
    }

    @JvmStatic
    fun getCurrencyId(): Int {
        val centerDetails = AppGlobals.getInstance()?.centerDetails
        if (centerDetails != null){
            return centerDetails.currencyId
        } else {
            return CurrencyUtilities.getCurrencyUsd()
        }
    }


}
