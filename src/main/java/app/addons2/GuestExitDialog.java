/*
 * Builds a non-cancelable alert that asks for the username to leave guest mode. It reuses the
 * URL-entry layout, hides its http prefix and sets both hints to the username label. The entry is
 * compared, ignoring case, with the userName stored in SecurePreferences. On a match the activity,
 * which must implement UnlockListener, gets onUnlocked with the appLocked argument and true, and
 * the dialog closes. An empty or wrong entry only shows an error toast and leaves the dialog open.
 */
package app.addons2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.SecurePreferences;

import resources2.Localizer;

@Instrumented
public class GuestExitDialog extends DialogFragment {

    /**
     * Implemented by the hosting activity; this dialog always passes showMessage as true.
     */
    public interface UnlockListener
    {
        void onUnlocked(boolean appLock, boolean showMessage);
    }
    /**
     * Requires getActivity() to be non-null when the dialog is created, both for the inflater and
     * for the builder.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_ad_url, null);

        EditText usernameInput = v.findViewById(R.id.et_ad_url);
        usernameInput.setHint(Localizer.getInstance().getString(R.string.username));
        View httpPrefix = v.findViewById(R.id.httpPrefix);
        httpPrefix.setVisibility(View.GONE);
        ((TextInputLayout)v.findViewById(R.id.il_ad_url)).setHint(Localizer.getInstance().getString(R.string.username));

        Bundle args = getArguments();
        // Arguments must be set before showing; a missing appLocked key reads as false.
        final boolean appLocked = args.getBoolean("appLocked");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(Localizer.getInstance().getString(R.string.exit_guest_mode))
                .setMessage(Localizer.getInstance().getString(R.string.enter_username_to_exit))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.done), null);
        final DialogInterface.OnClickListener doneListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = usernameInput.getText().toString();
                        if (!AppUtils.isNullOrEmpty(userName)) {
                            if (SecurePreferences.getInstance().getString("userName").equalsIgnoreCase(userName)) {
                                UnlockListener listener = (UnlockListener) getActivity();
                                listener.onUnlocked(appLocked, true);
                                dialog.dismiss();
                            } else {
                                AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.enter_valid_username));
                            }
                        }else {
                            AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.enter_valid_username));
                        }
                    }
                };
        builder.setView(v);
        final AlertDialog alertDialog = builder.create();
        // The click listener is set on the button itself once the dialog is shown. This replaces
        // AlertDialog's built-in handling, which closes the dialog after any button click, so a
        // wrong username keeps it open.
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(b -> doneListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)));
        return alertDialog;
    }
    /**
     * Commits with state loss allowed and logs an IllegalStateException instead of throwing it.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.info("Exception : "+e.getMessage());
        }

    }
}
