/*
 * Answers feature and label questions for the rest of the app by reading the current AppSession's
 * account info, staff info and center feature settings, plus stored preferences. When session data
 * is missing, each answer falls back to a fixed default or a localized string. The V2 checks build
 * on each other: the *Available methods pair a center setting with a tablet screen check, and
 * isAppointmentV2Enabled and isPosV2Enabled turn those into stored choices, writing preferences
 * the first time they derive a true result. Three list filters copy matching items into new lists,
 * and saveResponseBody writes a downloaded body to the Localizer's file and then resets the
 * Localizer.
 */
package app.session

import android.content.Context
import android.util.Log
import com.cytevik.mpos.R
import com.cytevik.mpos.model.AttendanceRecord
import com.cytevik.mpos.model.LanguageResponse
import com.cytevik.mpos.model.LanguageSettings
import com.cytevik.mpos.model.WorkTask
import com.cytevik.mpos.util.AppUtils
import com.cytevik.mpos.util.CurrencyCodes
import com.cytevik.mpos.util.PreferenceUtil
import okhttp3.ResponseBody
import platform.ResultType
import resources2.Localizer
import java.io.IOException
import java.io.InputStream

object FeatureFlags {

    /** The object under the name its Java callers use. */
    @JvmField
    val instance: FeatureFlags = this

    @JvmStatic
    val centerSetting: Int
        get() {
            // Falls back to the CurrencyCodes default when there is no session or no stored
            // preferences.
            return AppSession.getInstance()?.getPreferences()?.getCurrencyId() ?: CurrencyCodes.getDefaultCurrencyId()
        }

    @JvmStatic
    val isSecurityEnabled: Boolean
        get() = AppSession.getInstance().accountInfo?.general?.isEnableNewCenterChange ?: false

    /**
     * Unlike most flags here, missing account info or a missing general section yields true, not
     * false.
     */
    @JvmStatic
    val isSecurityLocked: Boolean
        get() = AppSession.getInstance().accountInfo?.general?.isEnableIntercomChat ?: true

    @JvmStatic
    fun filterEnabledTasks(workTasks: ArrayList<WorkTask>): List<WorkTask> {
        val list = ArrayList<WorkTask>()
        for (task in workTasks) {
            // isAssociated is compared to true, so a null value counts as not associated; the
            // input list is left unchanged.
            if (task.isAssociated == true) list.add(task)
        }
        return list
    }

    @JvmStatic
    fun filterBlankAttendance(attendance: ArrayList<AttendanceRecord>): List<AttendanceRecord> {
        val list = ArrayList<AttendanceRecord>()
        for (record in attendance) {
            // Keeps only records with no checkout recorded, that is a null or empty
            // actualCheckout; a record whose checkout is "10:00" is dropped.
            if (record.actualCheckout == null || record.actualCheckout == "") list.add(record)
        }
        return list
    }

    fun filterVisibleLanguages(response: LanguageResponse): List<LanguageSettings> {
        val all = response.languageModel
        val list = ArrayList<LanguageSettings>()
        for (item in all) {
            // A language is kept only when its own web flag and the organization's web flag are
            // both on.
            if (item.isWebOn && item.isOrgWebOn) list.add(item)
        }
        return list
    }

    fun saveResponseBody(body: ResponseBody?, context: Context) {
        // A null body returns at once, without touching the file or the Localizer.
        if (body == null) return
        var inputStream: InputStream? = null
        try {
            inputStream = body.byteStream()
            // MODE_PRIVATE replaces any earlier content of the file with this body.
            val f = context.openFileOutput(Localizer.FILE_NAME, Context.MODE_PRIVATE)
            f.use { output ->
                val buf = ByteArray(4096)
                // Copies in 4096-byte chunks until read returns -1 at end of stream; use closes
                // the output even if a write throws.
                while (true) {
                    val read = inputStream.read(buf)
                    if (read == -1) break
                    output.write(buf, 0, read)
                }
                output.flush()
            }
        } catch (e: IOException) {
            // A failed read or write is only logged, and the caller gets no signal.
            Log.e("saveFile", e.toString())
        } finally {
            // Runs after success and after an IOException alike: the input is closed, and the
            // Localizer is cleared and fetched again.
            inputStream?.close()
            Localizer.get().clear()
            Localizer.get()
        }
    }

    fun isAllowOnlineBooking(): Boolean = AppSession.getInstance()?.accountInfo?.guest?.sendMarketingEmailToNewGuest ?: false

    fun isAllowWalkIn(): Boolean = AppSession.getInstance()?.accountInfo?.guest?.sendMarketingSMSToNewGuest ?: false

    /**
     * The fallback comes from the given context's resources; getGuestLabel below ignores its
     * context and uses the Localizer instead.
     */
    fun getAppointmentLabel(context: Context): String =
        AppSession.getInstance()?.getStaffInfo()?.labels?.appointmentLabel ?: context.getString(R.string.text_appointment)

    val declareText: String
        get() = AppSession.getInstance()?.accountInfo?.employee?.declaredTipsLabel ?: Localizer.get().getString(R.string.declare_tips)

    fun isDeclareEnabled(): Boolean = AppSession.getInstance()?.accountInfo?.employee?.isEnableEmployeeTipDeclaration ?: false

    fun getGuestLabel(context: Context): String =
        AppSession.getInstance()?.getStaffInfo()?.labels?.guestLabel ?: Localizer.get().getString(R.string.guest)

    val bookingLimit: Int
        get() = AppSession.getInstance()?.accountInfo?.guest?.marketingOptIn ?: 0

    fun getPrivateNotesLabel(type: ResultType, context: Context): String {
        val labels = AppSession.getInstance().accountInfo?.guest?.privateNotesCustomLabels
        // PRIVATE_TYPE_2 and PRIVATE_TYPE_3 each have their own custom label and resource; every
        // other type uses the first private-notes label.
        return when (type) {
            ResultType.PRIVATE_TYPE_2 -> labels?.privateLabel2 ?: Localizer.get().getString(R.string.private_notes2)
            ResultType.PRIVATE_TYPE_3 -> labels?.privateLabel3 ?: Localizer.get().getString(R.string.private_notes3)
            else -> labels?.privateLabel ?: Localizer.get().getString(R.string.private_notes)
        }
    }

    val maxBookingDays: Int
        get() = AppSession.getInstance()?.accountInfo?.guest?.transactionalOptIn ?: 0

    fun hasDeclareTips(): Boolean {
        // True only when declaration is enabled for the account and the stored declare_tip_count
        // is at least 1; a missing count reads as 0.
        return isDeclareEnabled() && PreferenceUtil.getInt("declare_tip_count", 0) > 0
    }
    /**
     * Each of the four *Available checks pairs one center feature setting with a tablet screen, so
     * on a phone all four return false.
     */
    fun isPosAvailable(context: Context): Boolean {
        val posAvailable = AppSession.getInstance()?.centerFeatureSettings?.isEnableAppointmentV2 ?: false
        return if (posAvailable && AppUtils.isTabletScreen(context)) true else false
    }

    fun isAppointmentAvailable(context: Context): Boolean {
        val allowAppointment = AppSession.getInstance()?.centerFeatureSettings?.isEnablePointOfSaleV2 ?: false
        return if (allowAppointment && AppUtils.isTabletScreen(context)) true else false
    }
    fun isClassesAvailable(context: Context): Boolean {
        val allowClasses = AppSession.getInstance()?.centerFeatureSettings?.isEnablePointOfSaleV2InDevice ?: false
        return if (allowClasses && AppUtils.isTabletScreen(context)) true else false
    }
    fun isRetailAvailable(context: Context): Boolean {
        val allowRetail = AppSession.getInstance()?.centerFeatureSettings?.isEnableCytevikMobileV2 ?: false
        return if (allowRetail && AppUtils.isTabletScreen(context)) true else false
    }

    fun isGuestProfileV2Enabled(context: Context): Boolean {
        // Calling this can store V2 preferences as a side effect through isAppointmentV2Enabled.
        return if (!isAppointmentV2Enabled(context)) false else PreferenceUtil.getBoolean("is_v2_guest_profile_enable", false)
    }

    fun isPrivacyAccepted(): Boolean = AppSession.getInstance()?.accountInfo?.employee?.primaryWorkTask?.isPrimaryWorkTaskEnabled ?: false

    fun isTermsAccepted(): Boolean = AppSession.getInstance()?.accountInfo?.invoice?.isEnableGuestProfilePicture ?: false

    fun isAppointmentV2Enabled(context: Context): Boolean {
        // Without POS availability, any stored choice is ignored and nothing is written.
        if (!isPosAvailable(context)) return false
        var v2Enabled = isPosAvailable(context)
        if (PreferenceUtil.contains("is_v2_appointment_enable")) {
            // Once the key exists, its value decides, so a stored false stays false even after
            // classes become available.
            v2Enabled = v2Enabled && PreferenceUtil.getBoolean("is_v2_appointment_enable", false)
        } else if (v2Enabled) {
            // No stored choice yet: derive it once and remember it for appointments and POS.
            v2Enabled = isClassesAvailable(context)
            // When classes are unavailable nothing is stored and the next call derives again. For
            // example, on a tablet with classes on, the first call stores both keys as true and
            // later calls just read them.
            if (v2Enabled) {
                PreferenceUtil.putBoolean("is_v2_appointment_enable", true)
                PreferenceUtil.putBoolean("is_v2_pos_enable", true)
            }
        }
        return v2Enabled
    }

    fun isClassesV2Enabled(context: Context): Boolean {
        val v2Enabled = isClassesAvailable(context)
        // Never derives a value: without a stored is_v2_classes_enable key, or without classes
        // availability, the result is false.
        return if (v2Enabled && PreferenceUtil.contains("is_v2_classes_enable")) {
            PreferenceUtil.getBoolean("is_v2_classes_enable", false)
        } else return false
    }

    /**
     * Reads only stored preferences and skips the device and account checks of the other V2
     * methods, so a key written earlier still counts here.
     */
    fun isV2Enabled(): Boolean = PreferenceUtil.getBoolean("is_v2_appointment_enable", false) || PreferenceUtil.getBoolean("is_v2_pos_enable", false)

    fun isPosV2Enabled(context: Context): Boolean {
        // The is_v2_pos_enable key may already have been written by isAppointmentV2Enabled; if so,
        // it decides here together with the availability and access checks.
        var v2Enabled = isAppointmentAvailable(context) && AppUtils.isAccessPermitted()
        if (PreferenceUtil.contains("is_v2_pos_enable")) {
            v2Enabled = v2Enabled && PreferenceUtil.getBoolean("is_v2_pos_enable", false)
        } else if (v2Enabled) {
            // No stored choice yet: derive it once and remember it.
            v2Enabled = isClassesAvailable(context)
            // Only the POS key is stored here; the appointment key is set only by
            // isAppointmentV2Enabled.
            if (v2Enabled) {
                PreferenceUtil.putBoolean("is_v2_pos_enable", true)
            }
        }
        return v2Enabled
    }
}
