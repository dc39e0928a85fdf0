/*
 * Answers 401 responses for OkHttp by waiting for a token refresh and then retrying the request
 * with the session's current access token. Threads that get a 401 at the same time wait on one
 * shared CountDownLatch, which the refresh path counts down and clears so the next 401 starts a
 * fresh one. The refresh is scheduled on the main thread through PosActivity, and per-URL retry
 * counts stop the loop after three refreshes.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.AppLog;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.event.ToggleState;

import org.greenrobot.eventbus.EventBus;

import app.session.AppSession;

import callbacks.RefreshCallback;

@Instrumented
public class TokenAuthenticator implements Authenticator {
    /**
     * This map is static and shared by all instances. It is keyed by full URL, and a URL's entry
     * is removed when a new request for it, not a retry, gets a 401.
     */
    public static HashMap<String, Integer> retryCounts = new HashMap<>();

    final Object lock = new Object();
    /**
     * Guarded by lock; it is null between refreshes.
     */
    private CountDownLatch refreshLatch;
    FlutterEngine flutterEngine;

    public TokenAuthenticator(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    /**
     * The listener is installed only when online; in offline mode the latch is released at once
     * and the retry uses the unchanged token.
     */
    private void startTokenRefresh(){
        PosActivity.renewToken(flutterEngine);
        if (!PosActivity.isOfflineMode) {
            PosActivity.tokenRenewListener = new RefreshCallback() {
                @Override
                public void onRefresh() {
                    PosActivity.tokenRenewListener = null;
                    releaseLatch();
                }
            };
        } else {
            releaseLatch();
        }
    }

    private void releaseLatch() {
        synchronized (lock) {
            if (refreshLatch != null) {
                refreshLatch.countDown();
                refreshLatch = null;
            }
        }
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        CountDownLatch latch;
        synchronized (lock) {
            if (refreshLatch == null) {
                refreshLatch = new CountDownLatch(1);
            }
            latch = refreshLatch;
        }
        if (response.code() == 401) {
            String url = response.request().url().toString();
            Integer count;
            synchronized (retryCounts) {
                if (response.priorResponse() == null) {
                    retryCounts.remove(url);
                }
                count = retryCounts.get(url);
            }
            // For one call, the first 401 clears the count, finds null and sets it to 1; each
            // retry's 401 then finds 1 and then 2 and raises it; the fourth 401 finds 3, posts
            // ToggleState and returns null, so OkHttp hands that 401 to the caller.
            if(count!=null && count == 3) {
                AppLog.info("401 error >>>>>>>> logout for  401 error");
                EventBus.getDefault().post(new ToggleState());
                return null;
            }
            if(flutterEngine!=null){
                new Handler(Looper.getMainLooper()).postDelayed(
                        this::startTokenRefresh,
                        500);
            } else {
                // Without an engine there is nothing to refresh, so the latch opens at once and
                // the request is retried straight away.
                releaseLatch();
            }
            incrementRetryCount(url);
            try {
                // Blocks this OkHttp thread until releaseLatch runs; if interrupted, it goes on
                // and retries with whatever token is current.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Request.Builder requestBuilder = response.request().newBuilder()
                    .header("Authorization", AppSession.getInstance().getAccessToken());
            return !(requestBuilder instanceof Request.Builder) ? requestBuilder.build() :
                    OkHttp3Instrumentation.build(requestBuilder);
        }
        return null;
    }

    void incrementRetryCount(String url) {
        synchronized (retryCounts) {
            if(retryCounts.get(url) != null) {
                retryCounts.put(url, retryCounts.get(url) + 1);
            }
            else retryCounts.put(url, 1);
        }
    }
}
