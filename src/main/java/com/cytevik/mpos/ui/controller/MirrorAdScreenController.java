/*
 * Manages the mirror SignalR connection and the register membership on the main SignalR hub, both
 * reached through connector singletons rather than state in this class. makeConnection opens the
 * mirror hub connection with the current access token, and subscribeToMirrorEvents attaches a
 * SignalrMirrorUtil handler to that hub, expecting its proxy to exist already. leaveRegister asks
 * the main hub to remove this device from the selected cash register and only logs the outcome.
 */
package com.cytevik.mpos.ui.controller;

import android.content.SharedPreferences;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.signalr.SignalrConnectorMirror;
import com.cytevik.mpos.signalr.SignalrMirrorUtil;
import com.cytevik.mpos.ui.interactor.MirrorAdScreenInteractor;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class MirrorAdScreenController extends BaseController {

    private WeakReference<MirrorAdScreenInteractor> weakReference;

    public MirrorAdScreenController(MirrorAdScreenInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Static and needs no interactor. It returns null when AppGlobals holds no access token, so a
     * caller must check before waiting on the future.
     */
    public static SignalRFuture<Void> makeConnection(String centerName) {
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        String accessToken = AppGlobals.getInstance().getAccessToken();
        preferences.getString("CenterId", null);
        SignalRFuture<Void> connectionFuture = null;

        if (accessToken != null) {
            connectionFuture = SignalrConnectorMirror.getInstance().connect(accessToken, centerName);
        }

        return connectionFuture;
    }

    /**
     * Does nothing unless both the main hub proxy and a selected register exist. It returns right
     * away, and the success and error callbacks only log.
     */
    public void leaveRegister(String centerName) {

        SignalRFuture<Void> leaveRegisterFuture;

        if (SignalrConnector.getInstance().getHubProxy() != null && AppGlobals.getInstance().getSelectedCashRegister() != null) {

            // Invokes the hub's leaveRegister method with the selected register's id.
            leaveRegisterFuture = SignalrConnector.getInstance().getHubProxy().invoke("leaveRegister", AppGlobals.getInstance().getSelectedCashRegister().getId());

            leaveRegisterFuture.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {

                    Trace.d("LeaveRegister success.");
                }
            });

            leaveRegisterFuture.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Trace.d("LeaveRegister failed.");
                }
            });
        }
    }

    public void subscribeToMirrorEvents() {
        SignalrConnectorMirror.getInstance().getHubProxy().subscribe(new SignalrMirrorUtil());
    }

}
