/*
 * Copies the results of guest lookups onto a GuestCheckInHistory. applySelectedGuest takes the
 * session from another entry. Each suspending function awaits its own Deferred Retrofit response
 * and writes the profile image URL, a membership summary, a package summary or alert notes onto
 * the receiver, so the caller can await them in any order. Each suspending function catches any
 * Exception, logs it and leaves the fields it had not yet set unchanged.
 */
package app.fitness.visits

import app.checkin.GuestCheckInHistory
import app.checkin.MemPackInfo
import asset.ImageAsset
import membership.GuestMembership
import membership.GuestMemberships
import com.cytevik.mpos.model.NotesResponse
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.model.enums.MembershipStatus
import com.cytevik.mpos.util.AppLog
import kotlinx.coroutines.Deferred
import purchase.PackageResponseItem
import purchase.PackageResponseList
import retrofit2.Response

/**
 * Only the session is copied here; guest is taken from selectedGuest in applyGuestInfo.
 */
fun GuestCheckInHistory.applySelectedGuest(selectedGuest: GuestCheckInHistory) {
    session = selectedGuest.session
}

suspend fun GuestCheckInHistory.applyGuestInfo(
    guestInfo: Deferred<Response<ImageAsset?>?>,
    selectedGuest: GuestCheckInHistory
) {
    try {
        // guest is assigned before the await, so it is set even when the request fails and
        // profileUrl keeps its old value.
        guest = selectedGuest.guest
        val response = guestInfo.await()?.body()
        AppLog.error("TAG #FitnessSignalR API Call guestProfile $response")
        // A null body or an empty item list sets profileUrl to null, and only the first asset's
        // URL is used.
        profileUrl = response?.items?.firstOrNull()?.url
    } catch (ex: Exception) {
        AppLog.error("TAG #FitnessSignalR API Call guestProfile ${ex.message}")
        ex.printStackTrace()
    }
}

suspend fun GuestCheckInHistory.applyGuestMembership(guestMembership: Deferred<Response<GuestMemberships?>?>) {
    try {
        val response = guestMembership.await()?.body()
        AppLog.error("TAG #FitnessSignalR API Call guestMem $response")
        val itemList =
            response?.memberships
                ?.filter { it.membership?.type != 2 }
        // Memberships of type 2 are dropped, and a null body or nothing left after the filter
        // leaves memInfo unchanged.
        if (itemList != null && itemList.isNotEmpty()) {
            // Active memberships are ordered newest date first; compareBy ranks null dates lowest,
            // so after reversed() they come last.
            val activeItems =
                itemList
                    .filter { it.status == ItemStatus.Active.type }
                    .sortedWith(compareBy<GuestMembership> { it.date }.reversed())

            val otherItems =
                itemList.filter { it.status != ItemStatus.Active.type }

            // Example: active X with the older date, active Y with the newer and inactive Z give
            // items [Y, X, Z], with status and expireDate taken from Y. With no active items, they
            // come from the first inactive one in response order.
            memInfo =
                MemPackInfo().also { info ->

                    info.items =
                        arrayListOf<String>().apply {
                            // Entries with a null membership or name are skipped in the names but
                            // can still supply status and expireDate.
                            activeItems.mapNotNull { item -> item.membership?.name }
                                .let { names -> addAll(names) }
                            otherItems.mapNotNull { item -> item.membership?.name }
                                .let { names -> addAll(names) }
                        }

                    (activeItems.firstOrNull() ?: otherItems.firstOrNull()).also { item ->
                        info.status = item?.status
                        info.expireDate = item?.date
                    }
                }
            AppLog.error("TAG #FitnessSignalR API Call guestMem CHECK \n $memInfo}")
        }
    } catch (ex: Exception) {
        AppLog.error("TAG #FitnessSignalR API Call guestMem ${ex.message}")
        ex.printStackTrace()
    }
}

suspend fun GuestCheckInHistory.applyGuestPackage(guestPackage: Deferred<Response<PackageResponseList?>?>) {
    try {
        val response = guestPackage.await()?.body()
        AppLog.error("TAG #FitnessSignalR API Call guestPack $response")
        val itemList =
            response
                ?.filter { it._package?.type != 2 }
        // Packages of type 2 are dropped, and a null or empty result leaves packInfo unchanged.
        if (itemList != null && itemList.isNotEmpty()) {
            // This uses the same selection as for memberships, but active is tested against
            // MembershipStatus. Ordering uses the end of each date range, so the package ending
            // latest comes first and null ends sort last.
            val activeItems =
                itemList
                    .filter { it.status == MembershipStatus.Active.type }
                    .sortedWith(compareBy<PackageResponseItem> { it.date?.end }.reversed())

            val otherItems =
                itemList.filter { it.status != MembershipStatus.Active.type }

            packInfo =
                MemPackInfo().also { info ->

                    info.items =
                        arrayListOf<String>().apply {
                            activeItems.mapNotNull { item -> item._package?.name }
                                .let { names -> addAll(names) }
                            otherItems.mapNotNull { item -> item._package?.name }
                                .let { names -> addAll(names) }
                        }

                    (activeItems.firstOrNull() ?: otherItems.firstOrNull()).also { item ->
                        info.status = item?.status
                        // expireDate is the end of the chosen package's date range, not a single
                        // date.
                        info.expireDate = item?.date?.end
                    }
                }
        }
    } catch (ex: Exception) {
        AppLog.error("TAG #FitnessSignalR API Call guestPac ${ex.message}")
        ex.printStackTrace()
    }
}

suspend fun GuestCheckInHistory.applyGuestNotes(guestNotes: Deferred<Response<NotesResponse?>?>) {
    // Any exception, including one from the await, leaves both notes and isHaveCheckInNote unchanged.
    try {
        val noteList = guestNotes.await()?.body()?.notes
        AppLog.error("TAG #FitnessSignalR API Call guestNotes $noteList")
        // A missing body or note list sets notes to null, which makes isHaveCheckInNote false.
        notes =
            noteList
                ?.filter { note -> note.noteType == 3 && note.isAlert }
                ?.mapNotNull { note ->
                    note.notes
                }?.toList()
        // Alert notes whose text is null are dropped by mapNotNull, so on their own they do not
        // make isHaveCheckInNote true.
        isHaveCheckInNote = !notes.isNullOrEmpty()
    } catch (ex: Exception) {
        AppLog.error("TAG #FitnessSignalR API Call guestNotes ${ex.message}")
        ex.printStackTrace()
    }
}
