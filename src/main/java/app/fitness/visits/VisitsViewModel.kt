/*
 * Loads full check-in details for a list of guests and publishes them as one combined response.
 * fetchDetails raises the loading flag, fetches each guest's data in a coroutine tied to the view
 * model, copies the results and the item's center and check-in fields into new records, then posts
 * the whole list. Observers see only the read-only LiveData views, and the loading flag is cleared
 * however the fetch ends.
 */
package app.fitness.visits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkin.GuestCheckInHistory
import app.checkin.GuestCheckInHistoryResponse
import app.model.ApiError
import app.network.ApiClient2
import app.ui.base.TipsViewModel
import com.cytevik.mpos.util.AppLog
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import app.session.AppSession

class VisitsViewModel : TipsViewModel() {

    private val mutableSummary = MutableLiveData<GuestCheckInHistoryResponse>()
    private val mutableDetails = MutableLiveData<ApiError>()
    private val mutableLoading = MutableLiveData<Boolean>()
    val summaryData: LiveData<GuestCheckInHistoryResponse> get() = mutableSummary
    val detailsData: LiveData<ApiError> get() = mutableDetails
    val loadingData: LiveData<Boolean> get() = mutableLoading


    /**
     * Call on the main thread, because the loading flag is set with value before the coroutine
     * starts. For example, three check-ins give three rounds of four concurrent requests, then one
     * post of three records.
     */
    fun fetchDetails(checkInList: ArrayList<GuestCheckInHistory>) {
        mutableLoading.value = true

        viewModelScope.launch {
            try {

                val checkInFullList: ArrayList<GuestCheckInHistory> = ArrayList()

                // supervisorScope returns only after its children finish, so guests are handled
                // one at a time while each guest's four requests run in parallel. A failing child
                // does not cancel its siblings.
                for (item in checkInList) supervisorScope {
                    var temp: GuestCheckInHistory = GuestCheckInHistory()
                    // Service and token are resolved once per guest and shared by all requests
                    val service = ApiClient2.getAsyncService()
                    val accessToken = AppSession.getInstance().accessToken
                    val guestId = item.guest?.id
                    val centerId = item.centerId

                    // Each async starts at once, and its Deferred goes to the apply methods below
                    // without being awaited here.
                    val userImage = async {
                        service.getUserImage(
                            accessToken,
                            guestId
                        )
                    }

                    val memberships = async {
                        service.getGuestMemberships(
                            accessToken,
                            guestId, centerId
                        )
                    }

                    val packages = async {
                        service.getGuestPackages(
                            accessToken,
                            guestId, guestId, centerId
                        )
                    }

                    val notes = async {
                        service.getGuestNotes(
                            accessToken,
                            guestId,

                            )
                    }

                    temp.applyGuestInfo(userImage, item)
                    temp.applyGuestMembership(memberships)
                    temp.applyGuestPackage(packages)
                    temp.applyGuestNotes(notes)
                    temp.applySelectedGuest(item)

                    // Set guest center and checkin info
                    temp.centerId = item.centerId
                    temp.checkInTime = item.checkInTime
                    temp.checkInType = item.checkInType
                    AppLog.error(
                        "TAG #FitnessSignalR API Call checkInFull SUCCESS all info \n $item \n\n $temp"
                    )
                    // Records are appended in input order.
                    checkInFullList.add(temp)
                }

                // An empty input still yields a response with an empty list.
                var response = GuestCheckInHistoryResponse()
                response.guestCheckInHistory = ArrayList()
                response.guestCheckInHistory?.addAll(checkInFullList) // Store the list with ALL details
                mutableSummary.value = response

            } catch (e: Exception) {
                AppLog.error("TAG #FitnessSignalR API Call ERROR ${e.message}")
                e.printStackTrace()
                // Records already gathered for earlier guests are dropped.
                mutableSummary.value =
                    GuestCheckInHistoryResponse() // Provide an empty response on error
            } finally {
                // This runs after both success and failure, so the loading indicator is always
                // cleared.
                mutableLoading.value = false
            }
        }
    }

}
