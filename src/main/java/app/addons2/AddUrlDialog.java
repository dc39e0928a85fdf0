package app.addons2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

/**
 * Asks for the advertisement URL that mirror mode shows. The field follows the "https://" prefix
 * shown beside it, so the URL handed on always starts with "https".
 */
public class AddUrlDialog extends DialogFragment {

    public interface AddUrlListener {
        void onCancel();

        void onAddUrl(String url);
    }

    private AddUrlListener addUrlListener;

    public void setAddUrlListener(AddUrlListener addUrlListener) {
        this.addUrlListener = addUrlListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_ad_url, null);
        EditText urlInput = v.findViewById(R.id.et_ad_url);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(Localizer.getInstance().getString(R.string.settings_ad_url))
                .setView(v)
                .setCancelable(false)
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (d, which) -> {
                    if (addUrlListener != null) {
                        addUrlListener.onCancel();
                    }
                })
                .setPositiveButton(Localizer.getInstance().getString(R.string.save), null)
                .create();
        // The positive button is wired after show so that an empty field keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(b -> {
            String url = urlInput.getText().toString().trim();
            if (AppUtils.isNullOrEmpty(url)) {
                AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.adUrlValidation));
                return;
            }
            if (addUrlListener != null) {
                addUrlListener.onAddUrl("https://" + url);
            }
            dialog.dismiss();
        }));
        return dialog;
    }
}
