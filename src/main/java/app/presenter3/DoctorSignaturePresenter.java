/*
 * Fetches an employee record and deletes an employee's signature, reporting back to a BookingView
 * held through a weak reference. It extends no base class. Each callback checks the view is still
 * alive before touching it; failures from the fetch ask the view to retry, while failures from the
 * delete hide the dialog.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.BookingView;

import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.ErrorResponse;
import com.cytevik.mpos.model.RemoveSignatureResponse;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

public class DoctorSignaturePresenter {
    private WeakReference<BookingView> viewRef;

    public DoctorSignaturePresenter(BookingView viewRef) {
        this.viewRef = new WeakReference<>(viewRef);
    }

    /**
     * Never turns progress on itself, but every outcome that finds the view calls
     * showProgress(false).
     */
    public void loadSignature(Context context, String accessToken, String employeeId) {
        ApiClient2.getService().getEmployee(accessToken, employeeId)
                .enqueue(new BaseCallback<GetEmployeeResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRetry();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(GetEmployeeResponse response) {
                        if (viewRef.get() != null) {
                            // A successful call that carries an error or no employee is handled
                            // like a failure: progress off, then onRetry.
                            if (response.getError() == null && response.getEmployee() != null) {
                                viewRef.get().showProgress(false);
                                viewRef.get().showUser(response.getEmployee());
                            } else {
                                viewRef.get().showProgress(false);
                                viewRef.get().onRetry();
                            }
                        }
                    }
                });
    }

    public void removeDoctorSignature(Context context, String accessToken, String employeeId){
        // Called without a null check, so the view must be alive when removal starts.
        viewRef.get().showProgress(true);

        ApiClient2.getService().deleteEmployeeSignature(accessToken, employeeId)
                .enqueue(new BaseCallback<RemoveSignatureResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable){
                        if(viewRef.get() != null){
                            // The throwable is logged through AppLog before the dialog is hidden;
                            // because this sits inside the null check, nothing is logged once the
                            // view is gone.
                            AppLog.info(throwable.toString());

                            viewRef.get().showProgress(false);
                            viewRef.get().hideDialog();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            AppLog.info(error.toString());
                            viewRef.get().showProgress(false);
                            viewRef.get().hideDialog();
                        }
                    }

                    @Override
                    protected void onSuccess(RemoveSignatureResponse response) {
                        if (viewRef.get() != null) {
                            // A null body and an attached error both count as failure; the inner
                            // null test makes sure error details are read only from a non-null
                            // response.
                            if ((response == null) || (response.getError() != null)) {
                                if (response != null) {
                                    AppLog.info("Error while removing the doctor signature: " +
                                            response.getError().getMessage() +
                                            " code: " +
                                            response.getError().getCode());
                                }
                                viewRef.get().showProgress(false);
                                viewRef.get().hideDialog();
                            } else {
                                viewRef.get().showProgress(false);
                                // Only a non-null response without an error leads to showDialog;
                                // every other outcome calls hideDialog.
                                viewRef.get().showDialog();
                            }
                        }
                    }
                });
    }
}
