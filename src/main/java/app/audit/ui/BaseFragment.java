package app.audit.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the audit screens. AuditActivity asks the current one first when back is pressed: a
 * screen that handles it returns true, otherwise the activity goes back.
 */
public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }
}
