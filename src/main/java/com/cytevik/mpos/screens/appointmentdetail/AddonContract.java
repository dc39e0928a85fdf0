/*
 * Declares the three roles used to load the add-ons of one appointment service. The presenter
 * starts a request, the interactor fetches and answers through StatusUpdateListener, and the view
 * shows progress and the result. AddonPresenterIml implements both Presenter and
 * StatusUpdateListener.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.List;

public interface AddonContract {

    interface Presenter {
        void requestAddonsOfService(Context context, AppointmentService appointmentService);
    }

    interface Interactor {
        void getAddOnsOfService(Context context, AppointmentService appointmentService, StatusUpdateListener statusUpdateListener);
        void addAddOnToService(Context context, String appId, String centerId, AddOn addOn);
        void removeAddOnToService(Context context, String appId, String centerId, String appointmentId, AddOn addOn, AppointmentService appointmentService);

        interface StatusUpdateListener {
            /**
             * The service is handed back with the list so the receiver knows which service the
             * add-ons belong to.
             */
            void onSuccessfulReturnAddons(List<AddOn> addOnList, AppointmentService appointmentService );
            void onFailedGettingResponse(int code, String message);

        }
    }

    interface View {
        void showHorizontalProgressBar(boolean show);
        void onGetAddOnsOfServiceSuccess(List<AddOn> addOnList, AppointmentService appointmentService);
        void onFailedGettingResponse(int code, String message);
    }
}
