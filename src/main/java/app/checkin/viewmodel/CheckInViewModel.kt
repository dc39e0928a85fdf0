/*
 * Fetches center check-in data through CheckInService and exposes the results as LiveData for the
 * UI to observe. Each load posts loading as true, enqueues an asynchronous call, and in every
 * callback posts loading as false, then posts either a result or an error flag. A lookup by center
 * id fills detailsData, and a lookup by query string fills checkInData.
 */
package app.checkin.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import centers.EmployeeCentersResponse as EmployeeCenters
import app.network.ApiError
import app.network.BaseCallback
import app.service.CheckInService
import app.ui.base.TipsViewModel
import com.cytevik.mpos.model.CenterResponse

class CheckInViewModel : TipsViewModel() {
    /**
     * Created on first use, so a view model that never loads anything never builds the service.
     */
    private val service: CheckInService by lazy { CheckInService() }
    private val checkInMutable = MutableLiveData<EmployeeCenters>()
    private val detailsMutable = MutableLiveData<CenterResponse>()
    val checkInData: LiveData<EmployeeCenters>
        get() = checkInMutable
    val detailsData: LiveData<CenterResponse>
        get() = detailsMutable
    /**
     * Both failure callbacks of either load set this to true, and no method here ever sets it back
     * to false.
     */
    private val errorMutable = MutableLiveData<Boolean>()
    private val loadingMutable = MutableLiveData<Boolean>()
    private val errorData: LiveData<Boolean> = errorMutable
    val loadingData: LiveData<Boolean>
        get() = loadingMutable

    fun loadCheckIn(context: Context?, centerId: String) {
        // postValue may be called from any thread. If several posts land before delivery,
        // observers see only the last one.
        loadingMutable.postValue(true)
        service.getCheckIn(centerId).enqueue(object : BaseCallback<CenterResponse>(context) {
            override fun onError(error: Throwable) {
                loadingMutable.postValue(false)
                errorMutable.postValue(true)
            }

            override fun onApiError(apiError: ApiError) {
                loadingMutable.postValue(false)
                errorMutable.postValue(true)
            }

            override fun onSuccess(response: CenterResponse?) {
                loadingMutable.postValue(false)
                // The result of the id lookup goes to detailsData, not to checkInData.
                detailsMutable.postValue(response!!)
            }
        })
    }

    fun loadCheckInByQuery(context: Context?, qString: String) {
        loadingMutable.postValue(true)
        service.getCheckInByQuery(qString).enqueue(object : BaseCallback<EmployeeCenters>(context) {
            override fun onError(error: Throwable) {
                loadingMutable.postValue(false)
                errorMutable.postValue(true)
            }

            override fun onApiError(apiError: ApiError) {
                loadingMutable.postValue(false)
                errorMutable.postValue(true)
            }

            override fun onSuccess(response: EmployeeCenters?) {
                loadingMutable.postValue(false)
                checkInMutable.postValue(response!!)
            }
        })
    }

}
