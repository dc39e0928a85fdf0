/*
 * Handles the network side of an employee details screen: loading one employee, looking up the
 * states of a country and uploading the employee's profile picture. The interactor is read through
 * a WeakReference and each reply handler checks it for null before use. Employee and upload
 * replies can carry an error object in an otherwise successful body; that error is sent to a
 * failure overload that takes it, while APIError and Throwable failures go to the no-argument
 * overload. State lists are cached per country in a map held by AppGlobals, so they outlive this
 * controller and are shared with any other code that reads that map.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.UploadProfilePictureResponse;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.EmployeeDetailsInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class EmployeeDetailsController extends BaseController {

    /**
     * Interactor for every callback below; it returns null once the interactor has been collected.
     */
    private WeakReference<EmployeeDetailsInteractor> weakReference;

    public EmployeeDetailsController(EmployeeDetailsInteractor baseInteractor) {
        super(baseInteractor);
        weakReference = new WeakReference<>(baseInteractor);
    }

    /**
     * Loads one employee. A reply whose getError() is non-null is reported with that error; server
     * and transport failures use the no-argument failure callback.
     */
    public void getEmployeeDetails(Context context, String pToken, String employeeId) {
        weakReference.get().showProgress(true);

        RestClient.get().getEmployee(pToken, employeeId).
                enqueue(new ApiCallback<GetEmployeeResponse>(context) {
                    @Override
                    protected void onSuccess(GetEmployeeResponse response) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            if (response.getError() == null) {
                                weakReference.get().onGetEmployeeDetails(response.getEmployee());
                            } else {
                                weakReference.get().onGetEmployeeDetailsFailure(response.getError());
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            // Only the APIError path is logged through Trace; the Throwable path
                            // below reports the failure without logging.
                            Trace.d(aError.toString());
                            weakReference.get().onGetEmployeeDetailsFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onGetEmployeeDetailsFailure();

                        }
                    }
                });

    }

    /**
     * Returns the states of a country, from the shared AppGlobals cache when possible and from the
     * server otherwise. Neither path shows progress. A cache hit calls onGetStates before this
     * method returns, while a miss reports later, so callers must handle both orders.
     */
    public void getStatesOfCountry(Context context, String pToken, int countryId) {
        if (AppGlobals.getInstance().getCountryStateMap() != null &&
                AppGlobals.getInstance().getCountryStateMap().containsKey(countryId)) {
            // Unlike the network path, this call has no null check on the interactor.
            weakReference.get().onGetStates(AppGlobals.getInstance().getCountryStateMap().
                    get(countryId));
        } else {
            RestClient.get().getStates(pToken, countryId).
                    enqueue(new ApiCallback<ArrayList<State>>(context) {
                        @Override
                        protected void onSuccess(ArrayList<State> states) {
                            // A null or empty reply is neither cached nor reported, so no callback
                            // fires and the next call for the same country goes to the server
                            // again.
                            if (states != null && states.size() > 0) {
                                if (weakReference.get() != null) {
                                    // The map is created the first time it is needed and stored in
                                    // AppGlobals, so later calls and other users share it. For
                                    // example, the first call for country 101 misses, fetches, and
                                    // stores the list under key 101; a second call finds it and
                                    // answers immediately without a request.
                                    if (AppGlobals.getInstance().getCountryStateMap() == null) {
                                        HashMap<Integer, ArrayList<State>> countryStateMap
                                                = new HashMap<Integer, ArrayList<State>>(2);
                                        AppGlobals.getInstance().setCountryStateMap(countryStateMap);
                                    }
                                    // This write only happens while the interactor is still
                                    // reachable, so a reply that arrives after the screen is gone
                                    // is not cached.
                                    AppGlobals.getInstance().getCountryStateMap()
                                            .put(countryId, states);
                                    weakReference.get().onGetStates(states);
                                }
                            }
                        }

                        @Override
                        protected void onApiError(APIError aError) {
                            if (weakReference.get() != null) {
                                Trace.d(aError.toString());
                                weakReference.get().onGetStatesFailure();
                            }
                        }

                        @Override
                        protected void onApiError(Throwable pThrowable) {
                            if (weakReference.get() != null) {
                                weakReference.get().onGetStatesFailure();
                            }
                        }
                    });


        }

    }

    /**
     * Uploads an image as a multipart part for employee empId. On success the interactor receives
     * the new picture URL. Unlike the other methods, this one hides the progress after the result
     * callback, not before it.
     */
    public void uploadProfilePicture(Context context, String pToken, String empId,
                                     MultipartBody.Part file) {
        weakReference.get().showProgress(true);

        RestClient.get().uploadEmployeeImage(pToken, empId, file).
                enqueue(new ApiCallback<UploadProfilePictureResponse>(context) {
                    @Override
                    protected void onSuccess(UploadProfilePictureResponse response) {
                        if (weakReference.get() != null) {
                            if (response.getError() == null) {
                                weakReference.get().onUploadProfilePicture(response.getPictureUrl());
                                // The analytics event is posted only when the body carries no
                                // error, after the interactor has been given the URL.
                                AnalyticsTracker.getInstance()
                                        .post("mobilepos-add-picture");
                            } else {
                                weakReference.get().onUploadProfilePictureFailure(response
                                        .getError());
                            }
                            // Hidden for both the URL and the body-error branch.
                            weakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (weakReference.get() != null) {
                            // Logged through Trace before reporting; the Throwable path below
                            // reports without logging.
                            Trace.d(aError.toString());
                            weakReference.get().onUploadProfilePictureFailure();
                            weakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (weakReference.get() != null) {
                            weakReference.get().onUploadProfilePictureFailure();
                            weakReference.get().showProgress(false);
                        }
                    }
                });

    }

}
