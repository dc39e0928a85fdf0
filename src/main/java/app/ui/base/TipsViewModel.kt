/*
 * ViewModel base that lazily creates several API clients for subclasses and loads alert notes as
 * tips. fetchTips sends the session's access token with the center and note type, filters the
 * reply, and calls the listener from each of its three callbacks. Both error callbacks pass an
 * empty list. Rx subscriptions are cleared and disposed when the ViewModel is cleared.
 */
package app.ui.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.api.GuestApi
import app.api.NotificationApi
import app.api.RosterApi
import app.api.StudentRegistrationApi
import app.api.VolunteerRequestApi
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import app.session.AppSession
import callbacks.TipsCallback
import com.cytevik.mpos.model.ClinicNote
import com.cytevik.mpos.model.v2invoices.GuestNotes
import io.reactivex.rxjava3.disposables.CompositeDisposable
open class TipsViewModel : ViewModel() {

    private val disposables by lazy { CompositeDisposable() }

    private fun clearDisposables() {
        disposables.clear()
        disposables.dispose()
    }

    override fun onCleared() {
        clearDisposables()
        super.onCleared()
    }

    /**
     * Each client is built only on its first access from a subclass.
     */
    protected val apiService: RosterApi by lazy { RosterApi() }
    protected val syncRepository: VolunteerRequestApi by lazy { VolunteerRequestApi() }
    protected val reportRepository: NotificationApi by lazy { NotificationApi() }
    protected val detailRepository: StudentRegistrationApi by lazy { StudentRegistrationApi() }
    protected val invoiceRepository  by lazy { GuestApi() }


    /**
     * The context goes to BaseCallback. noteType is sent in the request and is also used again to
     * filter the reply locally.
     */
    fun fetchTips(context: Context?, centerId: String?, noteType: Int, listener: TipsCallback) {
        val call = ApiClient2.getService().getGuestNotesV2(AppSession.getInstance().accessToken, centerId, noteType)
        call.enqueue(object : BaseCallback<GuestNotes>(context) {
            override fun onError(error: Throwable) {
                listener.onTipsLoaded(ArrayList())
            }

            override fun onApiError(apierror: ApiError) {
                listener.onTipsLoaded(ArrayList())
            }

            override fun onSuccess(guestNotes: GuestNotes?) {
                // A null body or a null note list gives an empty list, not an error.
                val tips = ArrayList<ClinicNote>()
                // Keep only alert notes of the requested type
                guestNotes?.noteList?.forEach { note ->
                    if (note.noteType == noteType && note.isAlert) tips.add(note)
                }
                listener.onTipsLoaded(tips)
            }
        })
    }
}
