/*
 * Shows a full-screen notice when the user is outside the center's geofence and sets how much of
 * the app stays usable. onCreate binds the views, picks an AccessState from RoleManager and
 * AppSession flags and renders it. A later GeofenceUpdateEvent either switches to the restored
 * state or closes the screen. Each state sets header and body text and colours, hides the actions
 * it does not allow, and sets AppSession's paused and initialized flags. Back is disabled, so the
 * screen is left only through continue, logout, change center or the update event.
 */
package com.cytevik.mpos.geofencing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytevik.mpos.R;
import com.cytevik.mpos.kui.V1CentersSelectionActivity;
import com.cytevik.mpos.model.enums.AccessState;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import event.AccessRestrictedEvent;
import event.GeofenceUpdateEvent;




import org.greenrobot.eventbus.ThreadMode;

import resources2.Localizer;

import app.session.AppSession;

public class GeofencingExit extends BaseActivity {

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.tv_geofence_header_message)
    TextView tvHeader;
    @BindView(R.id.tv_geofence_body_message)
    TextView tvBody;
    @BindView(R.id.img_geofence)
    ImageView imgGeofence;
    @BindView(R.id.tv_logout)
    TextView logout;
    @BindView(R.id.tv_center_name)
    TextView tvCenterName;

    @BindView(R.id.tv_change_center)
    TextView tvChangeCenter;

    @BindView(R.id.rl_parent_view)
    LinearLayout parent;

    /**
     * Left empty so that the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Checks run in order and the first match wins. All-data role gives ACCESSALLDATA,
     * appointments allowed gives ACCESSBLOCKED, and canBookNow gives ACCESSRESTRICTED. The last
     * test is reached only when appointments are not allowed, so it reduces to isBookingAllowed:
     * with booking true it gives ACCESSRESTORED, and with booking false it gives UNKNOWN.
     */
    private AccessState resolveAccessState() {
        return RoleManager.getInstance().isAllDataOutsideGeofence()
                ? AccessState.ACCESSALLDATA
                : AppSession.getInstance().isAppointmentsAllowed()
                ? AccessState.ACCESSBLOCKED
                : AppSession.getInstance().canBookNow()
                ? AccessState.ACCESSRESTRICTED
                : AppSession.getInstance().isAppointmentsAllowed() || AppSession.getInstance().isBookingAllowed()
                ? AccessState.ACCESSRESTORED
                : AccessState.UNKNOWN;
    }

    /**
     * INVISIBLE keeps each view's layout space, so the remaining views do not shift.
     */
    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }


    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from onCreate and again from onEvent, so a view hidden by an earlier state stays hidden
     * unless the new state shows it again.
     */
    private void showAccessState(AccessState state) {
        parent.setVisibility(View.VISIBLE);
        tvCenterName.setText(PreferenceUtil.getPreferences().getString("CenterName", ""));
        // Tapping the geofence image opens GeofencingActivity.
        imgGeofence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GeofencingExit.this,GeofencingActivity.class);
                startActivity(intent);
            }
        });
        switch (state) {
            // Restricted: continue stays, change center and logout are hidden, the session is
            // paused, and an AccessRestrictedEvent is posted to subscribers.
            case ACCESSRESTRICTED:
                setHeaderAndBody(R.string.geofence_header_outside_center,
                        R.string.geofence_body_with_restricted_access,
                        R.color.geofence_red,
                        R.color.geofence_gray
                );
                hideViews(tvChangeCenter, logout);
                AppSession.getInstance().setPaused(true);
                AppSession.getInstance().setInitialized(true);
                AccessRestrictedEvent ep = new AccessRestrictedEvent();
                org.greenrobot.eventbus.EventBus.getDefault().post(ep);
                break;

            // Blocked and unknown share one branch: only continue is hidden, leaving logout and
            // change center, and the session is paused.
            case ACCESSBLOCKED:
            case UNKNOWN:
                setHeaderAndBody(R.string.geofence_header_outside_center,
                        R.string.geofence_body_with_block_access,
                        R.color.geofence_red,
                        R.color.geofence_red
                );
                hideViews(btnContinue);
                AppSession.getInstance().setPaused(true);
                AppSession.getInstance().setInitialized(true);
                break;

            // All-data access leaves the session unpaused, so the app remains usable behind this
            // screen.
            case ACCESSALLDATA:
                setHeaderAndBody(R.string.geofence_header_outside_center,
                        R.string.geofence_body_with_all_access,
                        R.color.gray_pay_period,
                        R.color.geofence_gray
                );
                hideViews(tvChangeCenter, logout);
                AppSession.getInstance().setPaused(false);
                AppSession.getInstance().setInitialized(true);
                break;

            // Restored clears initialized instead of setting it, shows continue again in case an
            // earlier state hid it, and swaps the image to the inside-geofence drawable.
            case ACCESSRESTORED:
                setHeaderAndBody(R.string.geofence_header_access_restored,
                        R.string.geofence_body_with_block_access,
                        R.color.geofence_green,
                        R.color.geofence_green
                );
                hideViews(logout, tvBody, tvChangeCenter);
                AppSession.getInstance().setInitialized(false);
                showViews(btnContinue);
                imgGeofence.setImageResource(R.drawable.ic_inside_geo_fence);
                break;
        }
    }


    /**
     * Text comes through Localizer by resource id; colours come from the app resources.
     */
    private void setHeaderAndBody(int headerId, int bodyID, int headerColorId, int bodColorId) {
        tvHeader.setText(Localizer.getInstance().getString(headerId));
        tvBody.setText(Localizer.getInstance().getString(bodyID));
        tvHeader.setTextColor(getResources().getColor(headerColorId));
        tvBody.setTextColor(getResources().getColor(bodColorId));
    }

    /**
     * One handler serves all three clickable views, wired in GeofencingExit_ViewBinding.
     */
    @OnClick({R.id.btn_continue, R.id.tv_logout, R.id.tv_change_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                logout(false, false);
                break;
            case R.id.btn_continue:
                finish();
                break;
            case R.id.tv_change_center:
                // Initialized is set before center selection opens with the
                // "geofenceCenterSelection" request action; this screen stays on the stack
                // underneath it.
                AppSession.getInstance().setInitialized(true);
                Intent intent = new Intent(this, V1CentersSelectionActivity.class);
                intent.putExtra("RequestAction", "geofenceCenterSelection");
                startActivity(intent);

                Analytics.getInstance().trackEvent("emp-view-center");
                break;
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeofenceUpdateEvent event) {
        // If appointments or booking are allowed again, the screen switches to the restored state;
        // otherwise it closes.
        if (AppSession.getInstance().isAppointmentsAllowed() || AppSession.getInstance().isBookingAllowed()) {
            showAccessState(AccessState.ACCESSRESTORED);
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_geofence_exit);
        ButterKnife.bind(this);
        AccessState acs =
                resolveAccessState();
        AppLog.info("BaseActivity.class : " + acs);
        showAccessState(acs);
    }
}
