/*
 * Shows a guest's notes in a scrolling list inside a dialog. The user can remove notes there, and
 * on Done those removals are reported to the server. filterActiveByType picks the alert notes of
 * one type, ready to be shown. Inside the dialog, the adapter owns the removed-note list and
 * reports count changes through its listener, which rewrites the count label. The Done handler
 * reads the adapter back from the RecyclerView to collect removals before sending them.
 */
package app.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NotesAdapter
import app.network.ApiClient2
import app.network.ApiError
import app.network.BaseCallback
import com.cytevik.mpos.constants.NoteType
import app.session.AppSession
import com.cytevik.mpos.R
import com.cytevik.mpos.model.ClinicNote
import com.cytevik.mpos.model.StatusResponse
import com.cytevik.mpos.model.v2invoices.InvoiceNotes
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import resources2.Localizer

/**
 * A null receiver gives an empty list. Only notes with isAlert set and a matching noteType are
 * kept, in their original order.
 */
fun List<ClinicNote>?.filterActiveByType(type:Int) : List<ClinicNote> {
    val filteredNotes:ArrayList<ClinicNote> = ArrayList()
    this?.forEach {
        if(it.isAlert && it.noteType == type) {
            filteredNotes.add(it)
        }
    }
    return filteredNotes
}

//region Alert dialogs

fun Activity.showNotesDialog(guestId:String, guestName:String, type:Int, notes: List<ClinicNote>?, postAction: ()-> Unit) {
    val dialog = Dialog(this)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    // This must come before setContentView, because Android rejects window feature requests once
    // content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.fitness_notes_alert_layout)
    dialog.findViewById<CustomTextView>(R.id.FITNESS_TEXT_GUESTNAME).setText(guestName)
    dialog.findViewById<CustomTextView>(R.id.TITLE).setText(
        Localizer.getInstance().getString(
        when (type) {
            NoteType.CHECK_IN_NOTE.type -> R.string.check_in_notes_title
            NoteType.BOOKING_NOTE.type -> R.string.booking_notes_title
            else -> R.string.notes_title
        }
    ))
    // When notes is null, the interpolation produces the text "null Available".
    dialog.findViewById<CustomTextView>(R.id.NOTESCOUNT).setText("${notes?.size} Available")
    val lp = WindowManager.LayoutParams()
    // Copying the current attributes keeps the window's existing width for the setLayout call
    // below.
    lp.copyFrom(dialog.window?.attributes)
    val height = Resources.getSystem().displayMetrics.heightPixels - 100
    // The height is the screen height less 100, capped at 1200. For example, 2000 px gives 1900,
    // which is capped to 1200, while 1000 px gives 900.
    dialog.window?.setLayout(lp.width, if(height >= 1200)1200 else height)
    val notesRecyclerView = dialog.findViewById<RecyclerView>(R.id.NOTES_RECYCLERVIEW)
    notesRecyclerView.setLayoutManager(LinearLayoutManager(dialog.context))
    val adapter =   NotesAdapter(dialog.context, notes, true)
    adapter.setListener(object : NotesAdapter.OnNoteRemovedListener {
        override fun onNotesChanged(index: Int) {
            // The adapter's index argument is shown directly as the number of available notes.
            dialog.findViewById<CustomTextView>(R.id.NOTESCOUNT).setText("${index} Available")
        }
    })
    notesRecyclerView.setAdapter(adapter)
    // VERTICAL matches the vertical LinearLayoutManager.
    val dividerItemDecoration =   DividerItemDecoration(dialog.context,DividerItemDecoration.VERTICAL )
    notesRecyclerView.addItemDecoration(dividerItemDecoration)
    dialog.findViewById<ZenButton>(R.id.NOTES_DONE).setOnClickListener{
        // postAction runs before the dialog closes and before any removal is sent.
        postAction.invoke()
        dialog.dismiss()
        val removedNotes = (dialog.findViewById<RecyclerView>(R.id.NOTES_RECYCLERVIEW).adapter as? NotesAdapter)?.removedNotes
        // Report the notes removed in the list to the server
        if(removedNotes != null && removedNotes.isNotEmpty()) {
            // All three callbacks are empty, so a failed or successful removal causes no change in
            // the UI.
            ApiClient2.getService().removeGuestNotes(
                AppSession.getInstance().getAccessToken(),
                guestId, InvoiceNotes(removedNotes)
            ).enqueue(object : BaseCallback<StatusResponse>(dialog.context) {
                override fun onSuccess(result: StatusResponse?) {}
                override fun onApiError(apierror: ApiError) {}
                override fun onError(error: Throwable) {}
            }
            )
        }
    }
    dialog.show()
}

//endregion
