/*
 * Lazily created singleton that caches the LpTier list from the server and hands it to callers
 * through OnLpTierIconInterface. Once a list is cached, calls answer at once without a request.
 * Until then, each call starts a new request.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.LpTier;
import com.cytevik.mpos.model.LpTierModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.util.List;

public class AppointmentManager {
    private static AppointmentManager instance;
    private List<LpTier> lpTierList;

    /**
     * Synchronized so two threads calling first at the same time cannot create two instances.
     */
    static synchronized AppointmentManager getInstance() {
        if (instance == null) {
            instance = new AppointmentManager();
        }
        return instance;
    }

    public void getLpTierList(Context mContext, OnLpTierIconInterface onLpTierIconInterface) {

        // The cached path calls back before this method returns and the network path calls back
        // later, so callers must handle both.
        if (lpTierList != null) {
            onLpTierIconInterface.onLpTierIconResReceived(lpTierList);
            return;
        }
        final OnLpTierIconInterface lpTierIcon = onLpTierIconInterface;
        final String apiKey = AppGlobals.getInstance().getAccessToken();

        RestClient.get().lpTierIcon(apiKey).enqueue(new ApiCallback<LpTierModel>(mContext) {
            @Override
            protected void onSuccess(LpTierModel lpTierModel) {
                if (lpTierModel != null) {
                    // A null model leaves the field as it was. A null list from the model is
                    // cached as null, so the next call requests again.
                    lpTierList = lpTierModel.getLpTiers();
                }
                lpTierIcon.onLpTierIconResReceived(lpTierList);
            }

            @Override
            protected void onApiError(APIError apiError) {
                // Failures deliver null and cache nothing, so the next call tries again.
                lpTierIcon.onLpTierIconResReceived(null);
            }

            @Override
            protected void onApiError(Throwable t) {
                lpTierIcon.onLpTierIconResReceived(null);
            }
        });
    }

    interface OnLpTierIconInterface {
        void onLpTierIconResReceived(List<LpTier> lpTierModelList);
    }
}
