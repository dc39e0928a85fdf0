/*
 * Connects the settings rows to the host activity and lets the host push state back into the page.
 * onAttach takes the hosting context as the SettingsFragmentListener that the row clicks and the
 * ad URL dialog report to. The host fills the page through the setters: cash register name and
 * list, ad URL, loading state and the POS v2 switch. The ad URL is edited in a dialog whose Done
 * button calls onSaveAdUrl with the typed text and a flag that says whether the mirror screen
 * should open next.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.geofencing.GeofencingActivity;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.printer.devices.DevicesActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

import butterknife.ButterKnife;
import resources2.Localizer;

/**
 * The settings page of SettingsActivity: the cash register, the mirror screen's ad URL and mirror
 * mode, the POS version, the center, printers and geofencing. What the rows start goes to the
 * host activity.
 */
public class SettingsFragment extends Fragment {

    public interface SettingsFragmentListener {
        void openPosScreen();

        void onSaveAdUrl(String adUrl, boolean openMirrorScreen);

        void onCashRegisterEditClick();

        void switchCenter(boolean switchCenter);
    }

    CustomTextView tvCashRegisterName;
    LinearLayout llCashRegister;
    CustomTextView tvAdUrl;
    LinearLayout llAdUrl;
    LinearLayout llMirrorMode;
    LinearLayout llLogout;
    LinearLayout llAboutus;
    LinearLayout llGeofencing;
    LinearLayout posV2Layout;
    SwitchCompat enablePosV2Switch;
    LinearLayout llCardReader;
    LinearLayout llNotifications;
    SwitchCompat appointmentV2Switch;
    SwitchCompat guestProfileSwitch;
    View appointmentSwitchLyt;
    View guestProfileSwitchLyt;
    SwitchCompat switchFitnessSyncToCalendar;
    View layoutFitnessSyncToCalendar;
    View ll_center;
    View ll_audit;
    View ll_support;
    View ll_schedule;
    View progressBar;
    View rootLyt;
    TextView posSwitchSubtext;
    TextView guestSwitchSubtext;
    TextView v2AppointmentSwitch;
    TextView guestProfileText;

    private SettingsFragmentListener listener;
    private List<Terminal2> cashRegisters;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host doesn't implement SettingsFragmentListener;
        // nothing here clears the listener afterwards.
        listener = (SettingsFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        llCashRegister.setOnClickListener(v -> listener.onCashRegisterEditClick());
        llAdUrl.setOnClickListener(v -> showAdUrlDialog(false));
        llMirrorMode.setOnClickListener(v -> openMirrorMode());
        // The center row always passes true.
        ll_center.setOnClickListener(v -> listener.switchCenter(true));
        enablePosV2Switch.setOnCheckedChangeListener((button, checked) -> {
            // isPressed is true only while the user touches the switch, so setFromPosV2's
            // setChecked doesn't call openPosScreen.
            if (button.isPressed()) {
                listener.openPosScreen();
            }
        });
        return view;
    }

    /**
     * Starts GeofencingActivity or DevicesActivity, chosen by the clicked view's id; any other id
     * is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_geofencing) {
            startActivity(new Intent(getActivity(), GeofencingActivity.class));
        } else if (view.getId() == R.id.ll_printers) {
            startActivity(new Intent(getActivity(), DevicesActivity.class));
        }
    }

    public void showCashRegisterLoading(boolean loading) {
        // GONE hides the progress bar and frees its space, rather than only making it invisible.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setCashRegisterName(String name) {
        tvCashRegisterName.setText(name);
    }

    public void setCashRegisters(List<Terminal2> cashRegisters) {
        this.cashRegisters = cashRegisters;
        // The row shows only when there is at least one register; both null and an empty list hide
        // it.
        llCashRegister.setVisibility(cashRegisters != null && !cashRegisters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setAdUrl(String adUrl) {
        tvAdUrl.setText(adUrl);
    }

    /**
     * Mirror mode asked for without an ad URL: the URL is asked for, and saving it opens the
     * mirror screen.
     */
    public void setMirrorModeEnabled(boolean enabled) {
        showAdUrlDialog(enabled);
    }

    public void setFromPosV2(boolean fromPosV2) {
        // A change made in code, not by touch, so the switch listener above doesn't react to it.
        enablePosV2Switch.setChecked(fromPosV2);
    }

    private void openMirrorMode() {
        // The URL is read back from the row's text, which holds the value last given to setAdUrl.
        String adUrl = tvAdUrl.getText().toString();
        // With no URL, the dialog comes first and its Done button opens the mirror screen. With a
        // URL, the shown URL is saved again and the mirror screen opens at once.
        if (adUrl.isEmpty()) {
            showAdUrlDialog(true);
        } else {
            listener.onSaveAdUrl(adUrl, true);
        }
    }

    private void showAdUrlDialog(boolean openMirrorScreen) {
        // Inflated with no parent, because the dialog places the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_url, null);
        EditText urlInput = view.findViewById(R.id.et_ad_url);
        // Prefilled with the current URL, so Done without edits saves it unchanged.
        urlInput.setText(tvAdUrl.getText());
        // Done passes the field's text as typed, which may be empty, together with the flag given
        // here. Cancel only closes the dialog and never calls the listener.
        new AlertDialog.Builder(requireContext())
                .setTitle(Localizer.getInstance().getString(R.string.settings_ad_url))
                .setView(view)
                .setPositiveButton(Localizer.getInstance().getString(R.string.done),
                        (dialog, which) -> listener.onSaveAdUrl(urlInput.getText().toString(), openMirrorScreen))
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), null)
                .show();
    }
}
