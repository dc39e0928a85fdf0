/*
 * Declares the three roles of the block-out time screen and the callbacks that join them. A View
 * receives results and toggles a horizontal progress bar. A Presenter exposes six operations:
 * fetching types, one record's details and working hours, and adding, updating and deleting a
 * block-out time. An Interactor offers the same six with a StatusUpdateListener appended to each
 * and reports through it. The listener's seven callbacks match the View's, apart from the progress
 * bar, and passing it per call means an Interactor need not hold its caller between requests.
 */
package com.cytevik.mpos.screens.blockout;

import android.content.Context;

import com.cytevik.mpos.model.BusinessHours;

public interface BlockOutTimeContract {

    interface View {

        void onSuccessfulReturnBlockOutTimeTypes(BlockOutTimeTypesResponse response);

        void onSuccessfulReturnBlockOutTimeDetails(BlockOutTime blockOutTime);

        void onSuccessfulReturnWorkingHoursTime(BusinessHours centerWorkingHourModel);

        void onSuccessfulBlockOutTimeAddition(BlockOutTimeResponse response);

        void onSuccessfulBlockOutUpdation(BlockOutTimeResponse blockOutTimeResponse);

        void onSuccessfulBlockOutDeletion(BlockOutTimeDeleteResponse response);

        /**
         * All six operations share this one failure callback, so the int code is the only value
         * that tells which request failed.
         */
        void onFailedGettingResponse(int requestCode, String message);

        void showHorizontalProgressBar(boolean showProgress);
    }

    interface Presenter {

        void getBlockOutTimeTypes(int pageNumber, int size);

        void getBlockOutTimeDetails(String blockOutTime);

        void getWorkingHoursTime(String centerId);

        void addBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest);

        void updateBlockOutTime(Context context, String centerId, String blockOutTimeId, BlockOutTimeRequest blockOutTimeRequest);

        void deleteBlockOutTime(String blockOutTimeId, String reasonForCancellation, int mode);
    }

    interface Interactor {

        interface StatusUpdateListener {

            void onSuccessfulReturnBlockOutTimeTypes(BlockOutTimeTypesResponse response);

            void onSuccessfulReturnBlockOutTimeDetails(BlockOutTime blockOutTime);

            void onSuccessfulReturnWorkingHoursTime(BusinessHours centerWorkingHourModel);

            void onSuccessfulBlockOutTimeAddition(BlockOutTimeResponse response);

            void onSuccessfulBlockOutUpdation(BlockOutTimeResponse blockOutTimeAddResponse);

            void onSuccessfulBlockOutDeletion(BlockOutTimeDeleteResponse response);

            void onFailedGettingResponse(int requestCode, String message);
        }

        void getBlockOutTimeTypes(int pageNumber, int size, StatusUpdateListener statusUpdateListener);

        void getBlockOutTimeDetails(String blockOutTime, StatusUpdateListener statusUpdateListener);

        void getWorkingHoursTime(String centerId, StatusUpdateListener statusUpdateListener);

        void addBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest, StatusUpdateListener statusUpdateListener);

        void updateBlockOutTime(Context context, String centerId, String blockOutTimeId, BlockOutTimeRequest blockOutTimeRequest, StatusUpdateListener statusUpdateListener);

        void deleteBlockOutTime(String blockOutTimeId, String reasonForCancellation, int mode, StatusUpdateListener statusUpdateListener);

    }
}
