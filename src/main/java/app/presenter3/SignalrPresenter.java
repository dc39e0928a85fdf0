/*
 * Opens the SignalR connection for a center using the session access token, and subscribes a
 * SignalrMirrorUtil handler on the connector's hub proxy. Both methods work on the same
 * SignalrConnectorMirror singleton.
 */
package app.presenter3;

import android.content.SharedPreferences;

import app.session.AppSession;

import com.cytevik.mpos.signalr.SignalrConnectorMirror;
import com.cytevik.mpos.signalr.SignalrMirrorUtil;
import com.cytevik.mpos.util.PreferenceUtils;

import java.lang.ref.WeakReference;

import app.reports.callback.EmptyView;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class SignalrPresenter extends BasePresenter {

    private WeakReference<EmptyView> viewRef;

    public SignalrPresenter(EmptyView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Static, so it needs no presenter instance; it returns null instead of a future when the
     * session has no access token, so callers must check for null before waiting on it.
     */
    public static SignalRFuture<Void> connectSignalr(String centerId) {

        SharedPreferences sharedPreferences = PreferenceUtils.getPreferences();
        String accessToken = AppSession.getInstance().getAccessToken();
        String selectedCenterId = sharedPreferences.getString("CenterId", null);
        if (accessToken != null) {
            return SignalrConnectorMirror.getInstance().connect(accessToken, centerId);
        }
        return null;
    }

    public void subscribeSignalr() {
        // Registers a new SignalrMirrorUtil on each call, on the hub proxy of the same connector
        // that connectSignalr uses.
        SignalrConnectorMirror.getInstance().getHubProxy().subscribe(new SignalrMirrorUtil());
    }

}
