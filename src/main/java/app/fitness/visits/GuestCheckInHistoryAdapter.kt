/*
 * A RecyclerView adapter that shows one row per guest check-in: name and phone, check-in time,
 * class session, avatar, a status text and a coloured indicator bar. onBindViewHolder fills a
 * fresh status object through one of four bind helpers, chosen by which membership or package
 * record is active. It then turns the resulting colour into filter codes stored on the item
 * itself. Rows whose codes miss every selected filter are collapsed to zero size, not removed, so
 * getItemCount stays the full list size. Clicks are forwarded to an optional ItemActionListener.
 */
package app.fitness.visits

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkin.GuestCheckInHistory
import app.helpers.yogaInitials
import app.helpers.formatTimeOfDay
import app.helpers.hide
import app.helpers.nonBlankOrNull
import app.helpers.show
import app.membership.freeze.MembershipHelper
import app.model.CheckInHistoryItemStatusData
import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.model.enums.MembershipStatus
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.GlideHelper
import org.threeten.bp.format.DateTimeFormatter
import resources2.Localizer
import org.threeten.bp.LocalDate
import java.util.Locale

class GuestCheckInHistoryAdapter : RecyclerView.Adapter<GuestCheckInHistoryAdapter.HistoryViewHolder> {
    /**
     * Filter codes the rows are matched against: 0 green, 1 red, 2 orange, 3 flagged guest, 4
     * check-in note. An empty list shows every row.
     */
    private var selectedFilterItems: List<Int>
    private val context: Context
    /**
     * When null, every click handler set in setClickListeners does nothing.
     */
    private val listener: ItemActionListener?
    private val items: ArrayList<GuestCheckInHistory>
    /**
     * Captured once at construction, so an adapter kept past midnight still compares against the
     * earlier day.
     */
    private val today: LocalDate
    private val warningDate: LocalDate

    /**
     * Each callback receives the row's item and the holder's adapter position read at click time.
     */
    interface ItemActionListener {
        fun onItemClick(guest: GuestCheckInHistory?, position: Int)
        fun onLoadMoreClick(guest: GuestCheckInHistory?, position: Int)
        fun onCancelClick(guest: GuestCheckInHistory?, position: Int)
        fun onInfoClick(guest: GuestCheckInHistory?, position: Int)
    }

    /**
     * The items list is stored by reference, so later changes by the caller appear only after a
     * notify call.
     */
    constructor(
        context: Context,
        items: ArrayList<GuestCheckInHistory>,
        listener: ItemActionListener? = null,
        selectedFilterItems: List<Int> = ArrayList()
    ) {
        this.today = LocalDate.now()
        // Expiry dates before this day are shown as expiring soon
        this.warningDate = LocalDate.now().plusDays(15)
        this.context = context
        this.items = items
        this.listener = listener
        this.selectedFilterItems = selectedFilterItems
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Used only for an active membership; the colour starts green and changes only in the orange
     * and red branches.
     */
    private fun bindMembershipState(holder: CheckInHistoryItemStatusData, context: Context, item: GuestCheckInHistory) {
        holder.icon = R.drawable.ic_member
        holder.indicatorColor = R.color.fm_visits_green
        if (item.memInfo?.expireDate?.nonBlankOrNull() == null) {
            holder.statusText = Localizer.get().getString(R.string.never_expires)
        } else {
            val expireDateString = item.memInfo?.expireDate ?: ""
            // The time part of the stored string is parsed but dropped by LocalDate. A string in
            // any other shape throws DateTimeParseException, which is not caught here.
            val expireDate = LocalDate.parse(expireDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH))
            val formattedDate = expireDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
            // If today is day D, warningDate is D+15: an expiry on D through D+14 turns orange,
            // D+15 or later stays green, and anything before D turns red.
            if (!expireDate.isBefore(today) && expireDate.isBefore(warningDate)) {
                holder.indicatorColor = R.color.fm_visits_orange
                holder.statusText = formatDateOrEmpty(formattedDate, context)
            } else if (!expireDate.isBefore(today) && expireDate.isAfter(warningDate.minusDays(1L))) {
                holder.statusText = formatDateOrEmpty(formattedDate, context)
            } else if (expireDate.isBefore(today)) {
                holder.indicatorColor = R.color.fm_visits_red
                holder.statusText = getExpiredText(formattedDate, context)
            }
        }
    }

    /**
     * Same thresholds and texts as bindMembershipState, but it reads packInfo and uses the package
     * icon.
     */
    private fun bindPackageState(status: CheckInHistoryItemStatusData, context: Context, item: GuestCheckInHistory) {
        status.icon = R.drawable.ic_active_package
        status.indicatorColor = R.color.fm_visits_green
        if (item.packInfo?.expireDate?.nonBlankOrNull() == null) {
            status.statusText = Localizer.get().getString(R.string.never_expires)
        } else {
            val expireDateString = item.packInfo?.expireDate ?: ""
            val expireDate = LocalDate.parse(expireDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH))
            val formattedDate = expireDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
            if (!expireDate.isBefore(today) && expireDate.isBefore(warningDate)) {
                status.indicatorColor = R.color.fm_visits_orange
                status.statusText = formatDateOrEmpty(formattedDate, context)
            } else if (!expireDate.isBefore(today) && expireDate.isAfter(warningDate.minusDays(1L))) {
                status.statusText = formatDateOrEmpty(formattedDate, context)
            } else if (expireDate.isBefore(today)) {
                status.indicatorColor = R.color.fm_visits_red
                status.statusText = getExpiredText(formattedDate, context)
            }
        }
    }

    /**
     * Reached when memInfo exists but is not Active; the bar is always red. The expired text
     * appears only when the status equals ItemStatus.Expired and a date is present. Every other
     * case uses MembershipHelper.expiredStatusName().
     */
    private fun bindExpiredMembership(status: CheckInHistoryItemStatusData, context: Context, item: GuestCheckInHistory) {
        status.icon = R.drawable.ic_member
        status.indicatorColor = R.color.fm_visits_red
        val text: String = if (item.memInfo?.expireDate?.nonBlankOrNull() != null) {
            if (item.memInfo?.status == ItemStatus.Expired.type) {
                val expireDateString = item.memInfo?.expireDate ?: ""
                val expireDate = LocalDate.parse(expireDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH))
                // getExpiredText ignores this formatted date, so the row shows only the localized
                // expired string.
                val formattedDate = expireDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                getExpiredText(formattedDate, context)
            } else {
                MembershipHelper.expiredStatusName()
            }
        } else {
            MembershipHelper.expiredStatusName()
        }
        status.statusText = text
    }

    /**
     * Package counterpart of bindExpiredMembership; here the status is compared against
     * MembershipStatus.Expired rather than ItemStatus.
     */
    private fun bindExpiredPackage(status: CheckInHistoryItemStatusData, context: Context, item: GuestCheckInHistory) {
        status.icon = R.drawable.ic_active_package
        status.indicatorColor = R.color.fm_visits_red
        val text: String = if (item.packInfo?.expireDate?.nonBlankOrNull() != null) {
            if (item.packInfo?.status == MembershipStatus.Expired.type) {
                val expireDateString = item.packInfo?.expireDate ?: ""
                val expireDate = LocalDate.parse(expireDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH))
                val formattedDate = expireDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                getExpiredText(formattedDate, context)
            } else {
                MembershipHelper.expiredStatusName()
            }
        } else {
            MembershipHelper.expiredStatusName()
        }
        status.statusText = text
    }

    /**
     * Views are hidden first and only shown when needed, because recycled rows would otherwise
     * keep the class or avatar views from an earlier item.
     */
    private fun bindClassInfo(itemView: View, item: GuestCheckInHistory) {
        itemView.findViewById<CustomTextView>(R.id.txtClassName)!!.hide()
        itemView.findViewById<CustomTextView>(R.id.txtClassTime)!!.hide()
        if (item.checkInType == 1) {
            itemView.findViewById<CustomTextView>(R.id.txtClassName)!!.show()
            itemView.findViewById<CustomTextView>(R.id.txtClassTime)!!.show()
            val session = item.session
            itemView.findViewById<TextView>(R.id.txtClassName)!!.text = session?.name ?: ""
            // dropLast(2) removes the last two characters of the formatted start time before
            // joining it with the end time.
            itemView.findViewById<CustomTextView>(R.id.txtClassTime)!!.text = formatTimeOfDay(session?.startDate).dropLast(2) + " - " + formatTimeOfDay(session?.endDate)
        }
        itemView.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.hide()
        itemView.findViewById<CustomTextView>(R.id.txtAvatar)!!.hide()
        if (item.profileUrl?.nonBlankOrNull() != null) {
            itemView.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.show()
            GlideHelper.with(itemView).load(item.profileUrl).centerCrop().placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop()).into(itemView.findViewById<AppCompatImageView>(R.id.imgAvatar)!!)
        } else {
            itemView.findViewById<CustomTextView>(R.id.txtAvatar)!!.show()
            // With no guest the name is empty, and the initials are computed from an empty string.
            itemView.findViewById<TextView>(R.id.txtAvatar)!!.text = yogaInitials(item.guest?.name ?: "", null)
        }
        // INVISIBLE rather than GONE keeps the note icon's space, so the row layout does not
        // shift.
        itemView.findViewById<AppCompatImageView>(R.id.imgCheckInNote)!!.setVisibility(if (item.isHaveCheckInNote == true) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Both parameters are unused; the result is always the localized expired string.
     */
    private fun getExpiredText(s: String, context: Context): String = Localizer.get().getString(R.string.expired)

    private fun formatDateOrEmpty(s: String?, context: Context): String = (s ?: "")

    override fun getItemCount(): Int = items.size

    /**
     * Order matters here: the status must be fully resolved before filter codes are derived from
     * its colour. The colour overrides come after that mapping so they do not replace the category
     * code.
     */
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView
        val status = CheckInHistoryItemStatusData()
        // Kept when neither memInfo nor packInfo is present, since none of the bind helpers below
        // then runs.
        status.statusText = Localizer.get().getString(R.string.no_membership_or_package)
        itemView.findViewById<TextView>(R.id.txtGuestName)!!.text = (item.guest?.name ?: "")
        // Appends " | phone " only when the phone is non-blank.
        itemView.findViewById<TextView>(R.id.txtGuestName)!!.append(if (item.guest?.phone?.nonBlankOrNull() != null) (" | " + item.guest?.phone + " ") else "")
        itemView.findViewById<CustomTextView>(R.id.txtCheckInTime)!!.text = (formatTimeOfDay(item.checkInTime))
        // Priority order: active membership, then active package, then any other membership, then
        // any other package.
        if (item.memInfo != null && item.memInfo!!.status == ItemStatus.Active.type) {
            bindMembershipState(status, itemView.getContext(), item)
        } else if (item.packInfo != null && item.packInfo!!.status == MembershipStatus.Active.type) {
            bindPackageState(status, itemView.getContext(), item)
        } else if (item.memInfo != null) {
            bindExpiredMembership(status, itemView.getContext(), item)
        } else if (item.packInfo != null) {
            bindExpiredPackage(status, itemView.getContext(), item)
        }
        // Record which filter categories this row matches
        item.filterMatchList.clear()
        // filterMatchList lives on the item and this runs on every rebind, so it is cleared first
        // to avoid stacking duplicate codes.
        when (status.indicatorColor) {
            R.color.fm_visits_green -> {
                item.filterMatchList.add(0)
            }
            R.color.fm_visits_orange -> {
                item.filterMatchList.add(2)
            }
            R.color.fm_visits_red -> {
                item.filterMatchList.add(1)
            }
        }
        // A flagged guest recolours the bar gray but keeps its status code. For example, an active
        // membership plus a flag gives codes [0, 3].
        if (item.guest?.isFlagged == true) {
            status.indicatorColor = R.color.fm_visits_gray
            item.filterMatchList.add(3)
        }
        // Runs after the flag check, so a note wins: a flagged guest with a note gets a red bar
        // and codes including 3 and 4.
        if (item.isHaveCheckInNote == true) {
            status.indicatorColor = R.color.fm_visits_red
            item.filterMatchList.add(4)
        }
        itemView.findViewById<View>(R.id.viewStatusIndicator)!!.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), status.indicatorColor))
        itemView.findViewById<CustomTextView>(R.id.txtStatus)!!.text = (status.statusText)
        bindClassInfo(itemView, item)
        itemView.findViewById<CustomTextView>(R.id.txtLoadMore)!!.hide()
        // ORing the underline flag is idempotent, so repeating it on each rebind leaves the flags
        // unchanged.
        itemView.findViewById<CustomTextView>(R.id.txtLoadMore)!!.setPaintFlags(itemView.findViewById<CustomTextView>(R.id.txtLoadMore)!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        setClickListeners(holder, item)
        // With selected [2] and item codes [0, 3], no code matches and the row collapses. With
        // selected empty, the row is always visible.
        val found = selectedFilterItems.any { item.filterMatchList.contains(it) }
        if (!found && selectedFilterItems.isNotEmpty()) {
            holder.itemView.setVisibility(View.GONE)
            // Zero-size layout params make the hidden row take no space while it stays in the
            // adapter's data.
            holder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
        } else {
            holder.itemView.setVisibility(View.VISIBLE)
            // Full size is restored explicitly because a recycled holder may still carry the
            // zero-size params from a hidden row.
            holder.itemView.setLayoutParams(RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners(holder: HistoryViewHolder, item: GuestCheckInHistory) {
        // adapterPosition is read inside each lambda, so it reflects moves since binding. Both the
        // guest name and frameGuest go to onCancelClick.
        val itemView = holder.itemView
        (itemView.findViewById<AppCompatImageView>(R.id.imgAction)!!).setOnClickListener { listener?.onItemClick(item, holder.adapterPosition) }
        (itemView.findViewById<CustomTextView>(R.id.txtLoadMore)!!).setOnClickListener { listener?.onLoadMoreClick(item, holder.adapterPosition) }
        (itemView.findViewById<CustomTextView>(R.id.txtGuestName)!!).setOnClickListener { listener?.onCancelClick(item, holder.adapterPosition) }
        (itemView.findViewById<FrameLayout>(R.id.frameGuest)!!).setOnClickListener { listener?.onCancelClick(item, holder.adapterPosition) }
        (itemView.findViewById<AppCompatImageView>(R.id.imgCheckInNote)!!).setOnClickListener { listener?.onInfoClick(item, holder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guest_check_in_history_row, parent, false)
        return HistoryViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedFilterItems(selectedFilterItems: List<Int>) {
        // The new list takes effect through the full rebind below, which recomputes every row's
        // codes and visibility.
        this.selectedFilterItems = selectedFilterItems
        try {
            // Any exception thrown here is printed and ignored, so the new filter stays stored
            // even if the refresh fails.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
