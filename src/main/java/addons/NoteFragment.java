package addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;

/**
 * The note editor of AddNoteActivity: the text starts from the "added_notes" argument, and the
 * activity reads it back to save it.
 */
public class NoteFragment extends Fragment {

    /**
     * Implemented by the host activity.
     */
    public interface NoteListener {
    }

    private EditText noteInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        noteInput = view.findViewById(R.id.et_note);
        if (getArguments() != null) {
            noteInput.setText(getArguments().getString("added_notes"));
        }
        return view;
    }

    public String getNoteText() {
        return noteInput.getText().toString();
    }
}
