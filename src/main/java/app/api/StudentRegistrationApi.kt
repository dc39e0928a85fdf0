/*
 * Sends one registration action per method and returns the Call without running it. Approve and
 * cancel add small boolean bodies, and the rest pass only ids. No-show and delete address the
 * registration id alone, with no class id.
 */
package app.api

import java.util.HashMap
import registration.ActionResult
import registration.ClassApproveResponse
import registration.ClassConfirmResponse
import registration.ClassRejectResponse
import registration.InvoiceResult
import registration.ReceiptResult
import retrofit2.Call

/**
 * API wrappers for student registration actions:
 * approve, confirm, reject, no-show, cancel, delete.
 */
class StudentRegistrationApi : BaseApi() {

    fun noShowStudentRegistration(registrationId: Int): Call<InvoiceResult?> {
        return apiClient.markSessionNoShow(accessToken, registrationId)
    }

    fun cancelStudentRegistration(classId: Int, registrationId: Int, waiveFee: Boolean): Call<ActionResult?> {
        val reqBody = HashMap<String, Boolean>()
        // waive_fee is sent only when it is true; otherwise the body is an empty map, and false is
        // never sent.
        if (waiveFee) {
            reqBody["waive_fee"] = true
        }
        return apiClient.cancelClassRegistration(accessToken, classId, registrationId, reqBody)
    }

    fun approveStudentRegistration(classId: Int, registrationId: Int, isWaitlist: Boolean): Call<ClassApproveResponse?> {
        val reqBody = HashMap<String, Boolean>()
        // Unlike waive_fee, waitlist is always present, including when it is false.
        reqBody["waitlist"] = isWaitlist
        return apiClient.approveClassRegistration(accessToken, classId, registrationId, reqBody)
    }

    /**
     * Confirm and reject send no body; only the path ids identify the registration.
     */
    fun confirmStudentRegistration(classId: Int, registrationId: Int): Call<ClassConfirmResponse?> {
        return apiClient.confirmClassRegistration(accessToken, classId, registrationId)
    }

    fun rejectStudentRegistration(classId: Int, registrationId: Int): Call<ClassRejectResponse?> {
        return apiClient.rejectClassRegistration(accessToken, classId, registrationId)
    }

    fun deleteStudentRegistration(registrationId: Int): Call<ReceiptResult?> {
        return apiClient.deleteAdminSession(accessToken, registrationId)
    }
}
