/*
 * Connects a block-out-time screen, held through a weak reference, to a BlockOutTimeRepository.
 * Each request method first calls onSaved(true) on the view and then starts a repository call with
 * this presenter as its callback. Each callback calls onSaved(false) and then forwards its result
 * or error to the view. Requests still go out when the view is gone, and their results are then
 * dropped.
 */
package app.albemex;

import android.content.Context;

import com.cytevik.mpos.model.BusinessHours;

import java.lang.ref.WeakReference;

public class ViewPresenter implements BlockOutTimeRequestListener, BlockOutTimeApi.BlockOutTimeCallback{
    /**
     * Weak, so the presenter does not keep the view alive; every use checks get() for null first.
     */
    private WeakReference<BlockOutTimeListener> viewRef;
    private BlockOutTimeApi repository;
    /**
     * The repository is created here rather than passed in, so each presenter has its own.
     */
    public ViewPresenter(BlockOutTimeListener view)
    {
        this.viewRef = new WeakReference<>(view);
        this.repository =  new BlockOutTimeRepository();
    }

    @Override
    public void onProfileLoaded(BusinessHours businessHours) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onProfileLoaded(businessHours);
        }
    }

    @Override
    public void onBlockOutTimesLoaded(BlockOutTimeResponse blockOutTimeResponse) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onBlockOutTimesLoaded(blockOutTimeResponse);
        }
    }

    /**
     * Sends the request through the repository's updateBlockOutTime.
     */
    @Override
    public void createBlockOutTime(Context context,String centerId, BlockOutTimeRequest request) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.updateBlockOutTime(context,centerId,request,this);
    }

    /**
     * Goes through saveBlockOutTime with only the id.
     */
    @Override
    public void deleteBlockOutTime(String blockOutTimeId) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.saveBlockOutTime(blockOutTimeId,this);
    }

    @Override
    public void fetchAvailabilityForDate(String centerId, String date, int timePeriod) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.fetchAvailability(centerId,date,timePeriod,this);
    }

    @Override
    public void onBlockOutTimeSaved(BlockOutTimeResponse savedData) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onBlockOutTimeSaved(savedData);
        }
    }

    @Override
    public void fetchPage(int page, int pageSize) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.fetchBlockOutTimes(page,pageSize,this);
    }

    /**
     * Errors also reset onSaved to false before the code and message are forwarded.
     */
    @Override
    public void onError(int code, String message) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onError(code,message);
        }
    }

    /**
     * Passes the id and the updated data to fetchBlockOutTimeDetails.
     */
    @Override
    public void editBlockOutTime(Context context,String centerId, String blockOutTimeId, BlockOutTimeRequest updatedData) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.fetchBlockOutTimeDetails(context,centerId,blockOutTimeId,updatedData,this);
    }

    /**
     * Goes through fetchRecurringDetails; its result comes back in onRecurringDetailsLoaded.
     */
    @Override
    public void cancelBlockOutTime(String blockOutTimeId) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(true);
        }
        repository.fetchRecurringDetails(blockOutTimeId,this);
    }

    @Override
    public void onBlockOutTimeTypesLoaded(BlockOutTimeTypesResponse blockOutTimeTypesResponse) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onBlockOutTimeTypesLoaded(blockOutTimeTypesResponse);
        }
    }

    @Override
    public void onAvailabilityLoaded(SaveResponse response) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onAvailabilityLoaded(response);
        }
    }

    @Override
    public void onRecurringDetailsLoaded(BlockOutTime blockOutTime) {
        if(viewRef.get() != null)
        {
            viewRef.get().onSaved(false);
            viewRef.get().onRecurringDetailsLoaded(blockOutTime);
        }
    }
}
