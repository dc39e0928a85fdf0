/*
 * Holds one shared list of loyalty tiers, fetched with the current session's access token.
 * fetchItems replies at once from memory when the list is present, or later from the network when
 * it is not, and passes null on any failure.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.model.LoyaltyTier;
import com.cytevik.mpos.model.LoyaltyTiersResponse;

import java.util.List;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class AppointmentDetailCache {
    private static AppointmentDetailCache instance;

    interface ItemsCallback {
        void onItemsLoaded(List<LoyaltyTier> items);
    }

    private List<LoyaltyTier> items;

    /**
     * Lazily creates the single shared instance; synchronized so two threads cannot each build
     * one.
     */
    static synchronized AppointmentDetailCache getInstance() {
        if (instance == null) {
            instance = new AppointmentDetailCache();
        }
        return instance;
    }

    public void fetchItems(Context context, final ItemsCallback callback) {
        // Only a non-null list counts as cached; a failed request or a null tier list leaves items
        // null, so the next call requests again.
        if (items != null) {
            callback.onItemsLoaded(items);
        } else {
            ApiClient2.getService().getLoyaltyTiers(AppSession.getInstance().getAccessToken()).enqueue(new BaseCallback<LoyaltyTiersResponse>(context) {
                @Override
                protected void onError(Throwable t) {
                    callback.onItemsLoaded(null);
                }

                @Override
                protected void onApiError(ApiError error) {
                    callback.onItemsLoaded(null);
                }

                @Override
                protected void onSuccess(LoyaltyTiersResponse response) {
                    if (response != null) {
                        items = response.getLpTiers();
                    }
                    callback.onItemsLoaded(items);
                }
            });
        }
    }
}
