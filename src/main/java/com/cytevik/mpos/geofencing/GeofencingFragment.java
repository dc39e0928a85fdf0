/*
 * Lets the user set up the center's geofence: a seek bar picks the radius and shows it in metres,
 * the enable button takes one location fix as the center, and the disable button clears it. Both
 * buttons build a CenterGeofence and send it through GeofencePresenter. The confirmed answer is
 * stored in shared preferences by showGeofenceState, and onGeofenceRefresh redraws the screen from
 * those same keys. Because of this, the preferences are the one place that says whether the
 * geofence is on.
 */
package com.cytevik.mpos.geofencing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GeoLocation;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.PreferenceUtil;

import app.model.settings.CenterGeofence;
import app.model.settings.CenterGeofenceResponse;
import app.session.AppSession;
import butterknife.Unbinder;

/**
 * The center's geofence setup: the radius (metres) and enable or disable. Enabling takes the
 * device's current location as the center; the saved geofence is what BaseActivity watches.
 */
public class GeofencingFragment extends Fragment implements GeofencingView {

    /** The hosting screen, told when the geofence has been switched on. */
    public interface GeofencingFragmentListener {
        void onEnableGeofencing();
    }

    /**
     * These views are assigned by GeofencingFragment_ViewBinding in onCreateView; nothing here may
     * touch them before that line runs.
     */
    CustomTextView toolbar_title;
    SeekBar sb_geofence_radius;
    Button btn_enable;
    Button btn_disable;
    TextView tv_pValue;
    ProgressBar progressBar;

    private Unbinder unbinder;
    private GeofencePresenter presenter;

    public static GeofencingFragment newInstance() {
        return new GeofencingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geofencing, container, false);
        // The binding must come before the first use of any view field below, or those uses hit
        // null fields.
        unbinder = new GeofencingFragment_ViewBinding(this, view);
        presenter = new GeofencePresenter(this);
        toolbar_title.setText(getString(R.string.geofence_setup_title));
        sb_geofence_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for user drags and for setProgress calls, so the label follows the
                // bar either way.
                tv_pValue.setText(getString(R.string.geofence_radius_meters, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Each new view starts from the stored geofence rather than from the layout's defaults.
        onGeofenceRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is gone, so the view fields are only used while it exists.
        unbinder.unbind();
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_toolbar_back) {
            requireActivity().onBackPressed();
        } else if (id == R.id.btn_enable) {
            LocationUpdateHelper.getInstance().startLocationUpdates(requireActivity(), location -> {
                // Stops the updates on the first location, so one click takes a single fix and
                // sends a single save.
                LocationUpdateHelper.getInstance().stopLocationUpdates();
                GeoLocation center = new GeoLocation();
                center.setLatitude(location.getLatitude());
                center.setLongitude(location.getLongitude());
                // The radius is read when the fix arrives, not when the button is clicked.
                center.setRadius(sb_geofence_radius.getProgress());
                saveGeofence(true, center);
            });
        } else if (id == R.id.btn_disable) {
            // Disabling sends no center, only the flag.
            saveGeofence(false, null);
        }
    }

    private void saveGeofence(boolean enable, GeoLocation center) {
        CenterGeofence geofence = new CenterGeofence();
        // The center id and access token come from the current AppSession each time a save is
        // made.
        geofence.setCenterId(AppSession.getInstance().getCenterId());
        geofence.setEnable(enable);
        geofence.setGeofence(center);
        presenter.requestGeofence(getContext(), AppSession.getInstance().getAccessToken(), geofence);
    }

    /**
     * Keeps the geofence the server confirmed where the geofence check reads it.
     */
    @Override
    public void showGeofenceState(CenterGeofenceResponse centerGeofence) {
        SharedPreferences.Editor editor = PreferenceUtil.getPreferences().edit();
        GeoLocation center = centerGeofence.getGeofence();
        // The keys are written only when the answer is explicitly enabled and carries a center; a
        // null flag counts as disabled. The doubles are narrowed to float to fit putFloat.
        if (Boolean.TRUE.equals(centerGeofence.getIsEnabled()) && center != null) {
            editor.putFloat("CenterLatitude", (float) center.getLatitude())
                    .putFloat("CenterLongitude", (float) center.getLongitude())
                    .putFloat("GeofenceRadius", (float) center.getRadius()).apply();
            if (getActivity() instanceof GeofencingFragmentListener) {
                ((GeofencingFragmentListener) getActivity()).onEnableGeofencing();
            }
        } else {
            // All three keys are removed together, because onGeofenceRefresh treats the presence
            // of CenterLatitude as "enabled".
            editor.remove("CenterLatitude").remove("CenterLongitude").remove("GeofenceRadius").apply();
        }
        // The refresh redraws from the keys just applied, not from the response.
        onGeofenceRefresh();
    }

    /**
     * Shows the saved geofence: its radius, and which of enable and disable applies.
     */
    @Override
    public void onGeofenceRefresh() {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        // No separate flag is stored: enabled means CenterLatitude exists. For example, after a
        // disable the key is gone, so the enable button turns on and the radius falls back to 300.
        boolean enabled = preferences.contains("CenterLatitude");
        int radius = (int) preferences.getFloat("GeofenceRadius", 300);
        sb_geofence_radius.setProgress(radius);
        // The label is set directly, because setProgress with an unchanged value fires no change
        // callback.
        tv_pValue.setText(getString(R.string.geofence_radius_meters, radius));
        btn_enable.setEnabled(!enabled);
        btn_disable.setEnabled(enabled);
    }

    @Override
    public void showProgress(boolean showProgress) {
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isFinished() {
        // This is true once the activity is gone or finishing, or the view is destroyed, so
        // callers can skip updating views that no longer exist.
        return getActivity() == null || getActivity().isFinishing() || getView() == null;
    }
}
