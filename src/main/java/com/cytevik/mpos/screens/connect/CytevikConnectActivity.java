/*
 * Host activity for the connect screen. onCreate adds the connect fragment to its container only
 * when an access token exists. onResume starts a SignalR connection through CommonUtils and
 * onPause disconnects it, so each return to the screen reconnects. Back presses are passed to the
 * fragment's handler before the default behavior runs.
 */
package com.cytevik.mpos.screens.connect;

import android.os.Bundle;

import com.cytevik.mpos.R;
import com.cytevik.mpos.signalr.SignalrAppointmentUtil;
import com.cytevik.mpos.signalr.SignalrCytevikConnect;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import app.session.AppSession;

import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;

public class CytevikConnectActivity extends BaseActivity {
    
    CytevikConnectFragment connectFragment;

    @Override
    public void onBackPressed() {
        // The fragment's handler runs first, but the default back behavior still follows in every
        // case.
        if(connectFragment != null && connectFragment.getBackHandler() != null ) {
            connectFragment.getBackHandler().handleBack();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cytevik_connect);
        // Without a token the method stops here, so no fragment is added and connectFragment stays
        // null.
        if (accessToken == null)
            return;
        String centerId = PreferenceUtils.getString("CenterId", "");
        // The center id is copied into the session before the fragment is created.
        AppSession.getInstance().setCenterId(centerId);
        // The isFromPosV2 extra defaults to false when it is absent.
        connectFragment = CytevikConnectFragment.newInstance(getIntent() != null && getIntent().getBooleanExtra("isFromPosV2", false));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_connect_container, connectFragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Any exception is printed and swallowed, so pausing goes on.
            SignalrCytevikConnect.getInstance().disconnect();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            SignalRFuture<Void> call = CommonUtils.connectCytevikSignalR();
            // A null future gives nothing to listen to, so no subscription is made on this resume.
            if(call != null) {
                call.done(new Action<Void>(){

                    @Override
                    public void run(Void result) throws Exception {
                        // The appointment handler is subscribed only after the connection has
                        // completed.
                        SignalrCytevikConnect.getInstance().getHubProxy().subscribe(new SignalrAppointmentUtil());
                    }
                });
                call.onError(new ErrorCallback() {
                    @Override
                    public void onError(Throwable error) {
                        AppLog.info("SignalR connection failed");
                    }
                });
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        
    }
}
