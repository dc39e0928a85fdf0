/*
 * Opens invoice screens for a guest, gated by CommonUtils.isAccessPermitted. openInvoice starts
 * InvoiceNewActivity for an existing invoice id, but only for the session's own center. openPos
 * shows a loading dialog and fetches the guest in a coroutine. It then converts that guest with
 * mapInvoice into the invoice model and starts AddMoreActivity to create a new invoice. The dialog
 * is hidden on the UI thread in every outcome.
 */
package app.helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cytevik.mpos.R
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity
import com.cytevik.mpos.screens.upsell.AddMoreActivity
import com.cytevik.mpos.util.CommonUtils
import lorvotec.LoadingDialog
import guest.Guest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.network.ApiClient2
import app.session.AppSession

/**
 * Opens the POS/invoice flow for a guest.
 */
object PosInvoiceHelper {

    /**
     * Copies names, email, center, minor status and phone details from the booking guest into a
     * new invoice-model guest.
     */
    private fun mapInvoice(it: Guest): com.cytevik.mpos.model.v2invoices.Guest {
        val guest = com.cytevik.mpos.model.v2invoices.Guest()

        guest.id = it.id
        // A case-insensitive "true" gives true, any other string gives false, and a null isMinor
        // passes null.
        guest.setIsMinors(it.isMinor?.equals("true", ignoreCase = true))
        guest.setFirstName(it.guestFName)
        guest.setLastName(it.guestLName)
        guest.setMiddleName(it.guestMName)
        guest.setEmail(it.email)
        guest.setMobileNumber(it.mobilePhoneModel?.displayNumber)

        val mobilePhone = MobilePhoneModel()
        // -1 stands in when the source guest has no phone model. A MobilePhoneModel is always attached,
        // even if all its fields are empty.
        mobilePhone.countryId = it.mobilePhoneModel?.countryId ?: -1
        mobilePhone.displayNumber = it.mobilePhoneModel?.displayNumber
        mobilePhone.number = it.mobilePhoneModel?.number
        guest.setMobilePhoneModel(mobilePhone)

        guest.setCenterId(it.centerId)
        return guest
    }

    private fun isPosEnabled(): Boolean = CommonUtils.isAccessPermitted()

    fun openInvoice(fragment: Fragment, invoiceId: String?, centerId: String?) {
        // Both the center match and the permission must hold. Otherwise nothing happens and no
        // message is shown. A null centerId matches only when the session's centerId is also null.
        if ((centerId == AppSession.getInstance().centerId) && isPosEnabled()) {
            val intent = Intent(fragment.getActivity(), InvoiceNewActivity::class.java)
            intent.putExtra("InvoiceId", invoiceId)
            // Request code 4013 identifies this result in the fragment's onActivityResult.
            fragment.startActivityForResult(intent, 4013)
        }
    }

    /** Fetches the guest by [guestId] and opens the new-invoice POS screen when the guest is found. */
    fun openPos(fragment: Fragment, guestId: String?) {
        if (isPosEnabled()) {
            val loadingDialog = LoadingDialog()
            loadingDialog.showLoading(fragment.childFragmentManager)
            // GlobalScope.launch runs off the main thread, which is why the dialog is hidden
            // through runOnUiThread.
            GlobalScope.launch {
                val asyncService = ApiClient2.getAsyncService()
                val accessToken = AppSession.getInstance().accessToken
                val deferred =
                    async { try { asyncService.getGuestDetails(accessToken, guestId) } catch (e: Exception) { null } }
                val result = deferred.await()
                // Only the first returned guest is used. A null at any step means no screen is
                // opened.
                val guest = result?.body()?.guestDetails?.guests?.firstOrNull()
                if (guest != null) {
                    val invoiceGuest = mapInvoice(guest)
                    val intent = Intent(fragment.getActivity(), AddMoreActivity::class.java)
                    intent.putExtra("RequestAction", "CreateNewInvoice")
                    intent.putExtra("guest", invoiceGuest)
                    fragment.startActivity(intent)
                }
                // This runs whether or not a guest was found. requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                fragment.requireActivity().runOnUiThread {
                    loadingDialog.hideLoading()
                }
            }
        } else {
            // Without permission, a snackbar is shown and no request is made.
            CommonUtils.showDismissSnackbar(
                fragment.view,
                fragment.getString(R.string.no_permission_to_sell_item)
            )
        }
    }
}
