/*
 * Holds fitness-module state for the logged-in employee in a process-wide singleton: the
 * employee's security roles across centers, and whether the organisation has classes enabled.
 * employeeRolesForAcrossCenter starts two asynchronous REST calls back to back, one for roles and
 * one for general settings. Each callback writes its result into the shared fields whenever it
 * arrives, so the two may land in either order. Until then readers see the defaults, an empty list
 * and false, and clear resets both.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.Context

import com.cytevik.mpos.fitnessmodule.data.model.FitnessModuleSecurityRoles
import com.cytevik.mpos.model.GeneralSettingsViewModel
import com.cytevik.mpos.model.SecurityRole
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback
import com.cytevik.mpos.network.RestClient

object FitnessAppGlobal {

    /**
     * Replaced only by a non-empty role list from the server, so an empty or null response leaves
     * the previous list in place.
     */
    var fitnessEmployeeRolesAcrossCenter: ArrayList<SecurityRole>? = ArrayList()
    var enableClasses: Boolean = false

    /**
     * Both requests are skipped together when either the token or the id is null, and employeeId
     * is passed twice to the same endpoint.
     */
    fun employeeRolesForAcrossCenter(context: Context, accessToken: String?, employeeId: String?) {
        if (accessToken != null && employeeId != null) {
            RestClient.get().getFitnessModuleEmployeeRoleForAcrossCenter(accessToken, employeeId, employeeId, true).enqueue(
                object : ApiCallback<FitnessModuleSecurityRoles?>(context) {
                    override fun onSuccess(response: FitnessModuleSecurityRoles?) {
                        response?.let { securityRolesInfo ->
                            securityRolesInfo.securityRoles?.let { securityRoles ->
                                if (securityRoles.size > 0) {
                                    fitnessEmployeeRolesAcrossCenter = securityRoles
                                }
                            }
                        }
                    }

                    // Errors are ignored, so the roles from any earlier successful call stay in
                    // use.
                    override fun onApiError(apierror: APIError) {
                    }

                    override fun onApiError(error: Throwable) {
                    }
                }
            )
            // Enqueued straight after the roles call without waiting for it, so enableClasses may
            // be set before or after the roles arrive.
            getOrganisationClassEnableSettings(context, accessToken)
        }
    }

    private fun getOrganisationClassEnableSettings(context: Context, accessToken: String) {
        RestClient.get()
            .getOrganizationGeneralSetting(accessToken)
            .enqueue(object : ApiCallback<GeneralSettingsViewModel?>(context) {

                override fun onSuccess(response: GeneralSettingsViewModel?) {
                    // A null response or a null flag turns classes off rather than keeping the old
                    // value.
                    enableClasses = response?.isEnableClasses ?: false
                }

                override fun onApiError(apierror: APIError) {
                }

                override fun onApiError(error: Throwable) {
                }

            })
    }

    fun clear() {
        enableClasses = false
        // Empties the existing list in place instead of replacing it, so any holder of the same
        // list reference sees it emptied; a null field is left as is.
        fitnessEmployeeRolesAcrossCenter?.clear()
    }
}
