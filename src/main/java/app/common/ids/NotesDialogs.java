package app.common.ids;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ClinicNote;

import java.util.List;

import app.adapter.NotesAdapter;

/**
 * The alert that shows a guest's notes, which the user may remove before closing it with OK.
 */
public class NotesDialogs {

    /**
     * Returns null when there are no notes to show.
     */
    public static Dialog createNotesDialog(FragmentActivity activity, String guestName, List<ClinicNote> notes) {
        if (notes == null || notes.isEmpty()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_guest_notes);
        ((TextView) dialog.findViewById(R.id.tv_notes_guest_name)).setText(guestName);
        RecyclerView list = dialog.findViewById(R.id.notes_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new NotesAdapter(activity, notes, true));
        return dialog;
    }
}
