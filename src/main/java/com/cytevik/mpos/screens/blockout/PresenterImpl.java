/*
 * Connects the block-out view to InteractorImpl. Each request method turns the view's progress bar
 * on and passes itself to the interactor as the listener, and each listener method turns the bar
 * off and forwards the result to the view. The view is held only through a WeakReference, so once
 * it has been collected both the progress update and the result are dropped. Every request and
 * callback goes through the same null check on the referenced view.
 */
package com.cytevik.mpos.screens.blockout;

import android.content.Context;

import com.cytevik.mpos.model.BusinessHours;

import java.lang.ref.WeakReference;

public class PresenterImpl implements BlockOutTimeContract.Presenter, BlockOutTimeContract.Interactor.StatusUpdateListener {

    /**
     * Weak so that a pending network callback does not keep a closed view in memory; each method
     * calls get() afresh rather than keeping the view.
     */
    private WeakReference<BlockOutTimeContract.View> weakReferenceViews;
    private BlockOutTimeContract.Interactor interactor;

    public PresenterImpl(BlockOutTimeContract.View view) {
        this.weakReferenceViews = new WeakReference<>(view);
        // A new InteractorImpl is created for each presenter; it keeps no state, so nothing needs
        // releasing.
        interactor = new InteractorImpl();
    }

    @Override
    public void getBlockOutTimeTypes(int PageNumber, int pageSize) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        // The page arguments pass through unchanged; the request actually sent does not use them.
        this.interactor.getBlockOutTimeTypes(PageNumber, pageSize, this);
    }

    @Override
    public void getWorkingHoursTime(String date) {
        // The bar is shown before the call starts, so even the immediate failure from
        // getWorkingHoursTime when no center id is set finds it showing and hides it.
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        this.interactor.getWorkingHoursTime(date, this);
    }

    @Override
    public void addBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        // The Context is only passed through, for the interactor's ApiCallback.
        this.interactor.addBlockOutTime(context, centerId , blockOutTimeRequest, this);
    }

    @Override
    public void deleteBlockOutTime(String blockOutTimeId, String date, int type) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        this.interactor.deleteBlockOutTime(blockOutTimeId, date, type,this);
    }

    @Override
    public void updateBlockOutTime(Context context, String centerId, String blockOutTimeId, BlockOutTimeRequest blockOutTimeRequest) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        this.interactor.updateBlockOutTime(context, centerId, blockOutTimeId, blockOutTimeRequest,this);
    }

    @Override
    public void getBlockOutTimeDetails(String blockOutTimeId) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        this.interactor.getBlockOutTimeDetails(blockOutTimeId,this);
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeTypes(BlockOutTimeTypesResponse blockOutTimeTypesResponse) {
        // The bar is hidden before the result is forwarded, so the view sees it off while it
        // handles the result.
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulReturnBlockOutTimeTypes(blockOutTimeTypesResponse);
        }
    }

    @Override
    public void onSuccessfulReturnWorkingHoursTime(BusinessHours centerWorkingHourModel) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulReturnWorkingHoursTime(centerWorkingHourModel);
        }
    }

    @Override
    public void onSuccessfulBlockOutTimeAddition(BlockOutTimeResponse blockOutTimeResponse) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulBlockOutTimeAddition(blockOutTimeResponse);
        }
    }

    @Override
    public void onSuccessfulBlockOutDeletion(BlockOutTimeDeleteResponse blockOutTimeResponse) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulBlockOutDeletion(blockOutTimeResponse);
        }
    }

    @Override
    public void onSuccessfulBlockOutUpdation(BlockOutTimeResponse blockOutTimeResponse) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulBlockOutUpdation(blockOutTimeResponse);
        }
    }

    /**
     * errorCode tells the view which request failed: 0 types, 1 working hours, 2 add, 3 delete, 4
     * update, 5 details; for example, a delete answered with no body arrives as (3, HTTP status
     * message). The message may be null.
     */
    @Override
    public void onFailedGettingResponse(int errorCode,String error) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onFailedGettingResponse(errorCode ,error);
        }
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeDetails(BlockOutTime blockOutTime) {
        if (this.weakReferenceViews.get() != null) {
            this.weakReferenceViews.get().showHorizontalProgressBar(false);
            this.weakReferenceViews.get().onSuccessfulReturnBlockOutTimeDetails(blockOutTime);
        }
    }
}
