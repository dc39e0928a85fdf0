/*
 * Runs four repository calls, two list loads and two updates, and publishes their outcomes through
 * read-only LiveData backed by private MutableLiveData. Each update sends success and failure to
 * the same LiveData and wraps a failure in a response built from an Error with code -1 for thrown
 * errors or the API code otherwise, so observers must check that response's error. Both loads set
 * progressData to true and send failures to the shared errorData. A load response that carries an
 * error also goes to errorData when isNotNotFound holds for it. reportRepository comes from
 * TipsViewModel.
 */
package app.fitness.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.Error
import app.helpers.isNotNotFound
import app.helpers.toResultInfo
import app.model.ApiError
import app.network.BaseCallback
import app.ui.base.TipsViewModel
import com.cytevik.mpos.R
import notification.NotificationCentersListResponse
import notification.NotificationCentersUpdateResponse
import notification.NotificationPreferencesListResponse
import notification.NotificationPreferencesUpdateResponse
import resources2.Localizer

class NotificationSettingsViewModel : TipsViewModel() {
    private val settingsLiveData = MutableLiveData<NotificationPreferencesListResponse>()
    private val centerLiveData = MutableLiveData<NotificationCentersListResponse>()
    private val categoryLiveData = MutableLiveData<NotificationPreferencesUpdateResponse>()
    private val channelLiveData = MutableLiveData<NotificationCentersUpdateResponse>()
    /**
     * Shared by both loads, so one observer of it cannot tell which load failed.
     */
    private val errorLiveData = MutableLiveData<ApiError>()
    private val progressLiveData = MutableLiveData<Boolean>()

    val centerData: LiveData<NotificationCentersListResponse>
        get() = centerLiveData

    val settingsData: LiveData<NotificationPreferencesListResponse>
        get() = settingsLiveData

    val categoryData: LiveData<NotificationPreferencesUpdateResponse>
        get() = categoryLiveData

    val channelData: LiveData<NotificationCentersUpdateResponse>
        get() = channelLiveData

    val errorData: LiveData<ApiError>
        get() = errorLiveData

    val progressData: LiveData<Boolean>
        get() = progressLiveData

    /**
     * Sets no progress state; each outcome goes to channelData.
     */
    fun updateCenterSettings(context: Context, centerId: String, isEnabled: Boolean) {
        val repository = reportRepository.updateCenterNotification(centerId, isEnabled)
        repository.apply {
            enqueue(object : BaseCallback<NotificationCentersUpdateResponse>(context) {
                override fun onError(error: Throwable) {
                    // A thrown error without a message gets the localized fallback text.
                    val errorMessage =
                        error.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    channelLiveData.value =
                        NotificationCentersUpdateResponse(
                            Error(
                                -1,
                                errorMessage
                            )
                        )

                }

                override fun onApiError(apierror: app.network.ApiError) {
                    channelLiveData.value =
                        (NotificationCentersUpdateResponse(
                            Error(
                                apierror.code,
                                apierror.message
                            )
                        ))
                }

                // A null response is published as it is, so observers of channelData receive null.
                override fun onSuccess(response: NotificationCentersUpdateResponse?) {
                    channelLiveData.value = (response)
                }

            })
        }
    }

    fun updateChannel(context: Context, categoryId: Int?, channelId: Int, isEnabled: Boolean) {
        // A missing category id is sent as -1.
        val repository = reportRepository.updateNotificationSetting(categoryId ?: -1, channelId, isEnabled)
        repository.apply {
            enqueue(object : BaseCallback<NotificationPreferencesUpdateResponse>(context) {
                override fun onError(error: Throwable) {
                    val errorMessage =
                        error.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    categoryLiveData.value =
                        NotificationPreferencesUpdateResponse(
                            Error(
                                -1,
                                errorMessage
                            )
                        )
                }

                override fun onApiError(apierror: app.network.ApiError) {
                    categoryLiveData.value =
                        (NotificationPreferencesUpdateResponse(
                            Error(
                                apierror.code,
                                apierror.message
                            )
                        ))
                }

                // The response may be null and is published unchanged.
                override fun onSuccess(response: NotificationPreferencesUpdateResponse?) {
                    categoryLiveData.value = (response)
                }

            })
        }
    }

    fun loadCenterSettings(context: Context) {
        progressLiveData.value = (true)
        val repository = reportRepository.getNotifications()
        repository.apply {
            enqueue(object : BaseCallback<NotificationCentersListResponse>(context) {
                override fun onError(error: Throwable) {
                    // Here the message may stay null; the fragment's errorData observer supplies
                    // the fallback text.
                    errorLiveData.value = (ApiError(-1, error.message))
                }

                override fun onApiError(apierror: app.network.ApiError) {
                    errorLiveData.value =
                        (ApiError(apierror.code, apierror.message))
                }

                override fun onSuccess(response: NotificationCentersListResponse?) {
                    // The response goes to centerData when it has no error, or when isNotNotFound
                    // is false for its error, and then it still carries that error.
                    if (response?.error != null && response.error.isNotNotFound()) {
                        errorLiveData.value =
                            (response.error.toResultInfo())
                    } else {
                        centerLiveData.value = (response)
                    }
                }

            })
        }
    }

    /**
     * Called by the settings fragment once its observers are attached; the outcome arrives on
     * settingsData or errorData.
     */
    fun loadSettings(context: Context) {
        progressLiveData.value = (true)
        val repository = reportRepository.getNotificationSettings()
        repository.apply {
            enqueue(object : BaseCallback<NotificationPreferencesListResponse>(context) {
                override fun onError(error: Throwable) {
                    errorLiveData.value =
                        (ApiError(-1, error.message))
                }

                override fun onApiError(apierror: app.network.ApiError) {
                    errorLiveData.value =
                        (ApiError(apierror.code, apierror.message))
                }

                override fun onSuccess(response: NotificationPreferencesListResponse?) {
                    // Same routing as loadCenterSettings: an embedded error for which
                    // isNotNotFound holds goes to errorData, anything else goes to settingsData.
                    if (response?.error != null && response.error.isNotNotFound()) {
                        errorLiveData.value =
                            (response.error.toResultInfo())
                    } else {
                        settingsLiveData.value = (response)
                    }
                }

            })
        }
    }
}
