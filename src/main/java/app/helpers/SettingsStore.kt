/*
 * Holds organisation settings and employee security roles in process-wide mutable fields that two
 * network callbacks fill asynchronously. registerDevice starts both requests, and until their
 * responses arrive, readers see the defaults null, false and an empty list.
 */
package app.helpers

import android.content.Context
import app.booking.model.FitnessModuleSecurityRoles
import app.common.model.NorvaToSettings
import app.common.model.TrainingSettings
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import app.settings.model.OrgSettings
import com.cytevik.mpos.model.SecurityRole

object SettingsStore {

    /** The store itself, as its Java and Kotlin callers reach it. */
    @JvmField
    val instance: SettingsStore = this

    /**
     * A successful response replaces all three fields at once; a null body sets featureEnabled to
     * false and the other two fields to null, while errors leave the earlier values in place.
     */
    class AccountSettingsCallback(context: Context) : BaseCallback<OrgSettings>(context) {

        override fun onSuccess(response: OrgSettings?) {
            accountSettings = response
            featureEnabled = response?.general?.isEnableClasses ?: false
            branchInfo = response?.training
        }

        override fun onError(throwable: Throwable) {

        }

        override fun onApiError(apierror: ApiError) {

        }

    }

    class SavedItemsCallback(context: Context) : BaseCallback<FitnessModuleSecurityRoles>(context) {

        /**
         * Only a non-empty role list replaces savedItems, so a null or empty response keeps the
         * previous roles.
         */
        override fun onSuccess(response: FitnessModuleSecurityRoles?) {
            if ((response?.securityRoles?.size ?: 0) > 0) {
                savedItems = response?.securityRoles!!
            }
        }

        override fun onError(throwable: Throwable) {

        }

        override fun onApiError(apierror: ApiError) {

        }
    }

    var accountSettings: OrgSettings? = null
    var featureEnabled: Boolean = false
    var branchInfo: TrainingSettings? = null
    var clinicInfo: NorvaToSettings? = null

    var savedItems: ArrayList<SecurityRole> = arrayListOf()

    private fun loadSettings(context: Context, orgId: String) {
        ApiClient2.getService().getAllSettings(orgId).enqueue(AccountSettingsCallback(context))

    }


    /**
     * A missing id sends no request; otherwise the roles and settings requests run independently,
     * with no order between their callbacks.
     */
    fun registerDevice(context: Context, orgId: String?, centerId: String?) {
        if (orgId == null || centerId == null) {
            return
        }

        ApiClient2.getService().getEmployeeRoles(
            orgId, centerId, centerId, true
        ).enqueue(
            SavedItemsCallback(
                context
            )
        )

        loadSettings(context, orgId)
    }
}
