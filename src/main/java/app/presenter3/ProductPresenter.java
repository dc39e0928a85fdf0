/*
 * Serves profile screens through a ProfileView held by a weak reference: it fetches an employee
 * record for a guest, lists item groups, and uploads a profile picture. The item lists are cached
 * in AppSession by group code, so a repeated request for the same code is answered from memory,
 * without a network call or a progress indicator. API errors are logged with AppLog before the
 * failure view method is called. A successful upload also records an analytics event.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ProfileView;
import app.session.AppSession;
import com.cytevik.mpos.model.EmployeeResponse;
import com.cytevik.mpos.model.PictureResponse;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import retrofit2.Call;

public class ProductPresenter extends BasePresenter {

    private WeakReference<ProfileView> viewRef;

    public ProductPresenter(ProfileView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Calls getRewards, which returns an EmployeeResponse. When the response carries no error, its
     * employee goes to showProfileUser; otherwise the error goes to showProfileDetail. Both
     * failure paths call showProfileLoading.
     */
    public void loadRewards(Context context, String centerId, String guestId) {

        viewRef.get().showProgress(true);

        Call<EmployeeResponse> call = ApiClient2.getService().getRewards(centerId, guestId);

        call.enqueue(new BaseCallback<EmployeeResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showProfileLoading();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // This log line sits inside the view check, so the API error is logged only if
                    // the view still exists.
                    AppLog.info(apiError.toString());
                    viewRef.get().showProfileLoading();
                }
            }

            @Override
            protected void onSuccess(EmployeeResponse employeeResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (employeeResponse.getError() == null) {
                        viewRef.get().showProfileUser(employeeResponse.getEmployee());
                    } else {
                        viewRef.get().showProfileDetail(employeeResponse.getError());
                    }
                }
            }
        });
    }

    /**
     * Checks the AppSession map before making any request. On a hit the cached list is shown at
     * once; on a miss getCountryStates is called and a non-empty result is stored. For example,
     * the first call for code 5 goes to the network and stores the result, and a second call for
     * code 5 reads from the map.
     */
    public void loadCategoryItems(Context context, String centerId, int itemGroupCode) {

        if (AppSession.getInstance().getItemsByGroup() != null && AppSession.getInstance().getItemsByGroup().containsKey(itemGroupCode)) {

            viewRef.get().showProfileInvoices(AppSession.getInstance().getItemsByGroup().get(itemGroupCode));

        } else {
            // The cache-miss path never turns progress on or off.
            Call<ArrayList<NamedCode>> call = ApiClient2.getService().getCountryStates(centerId, itemGroupCode);

            call.enqueue(new BaseCallback<ArrayList<NamedCode>>(context) {
                @Override
                protected void onError(Throwable error) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProfileEmpty();
                    }
                }

                @Override
                protected void onApiError(ApiError apiError) {
                    if (viewRef.get() != null) {
                        AppLog.info(apiError.toString());
                        viewRef.get().showProfileEmpty();
                    }
                }

                @Override
                protected void onSuccess(ArrayList<NamedCode> itemsList) {

                    // A null or empty list is neither cached nor shown, so the next call for the
                    // same code will request it again.
                    if (itemsList != null && itemsList.size() > 0) {

                        // The store happens inside this check, so a list that arrives after the
                        // view is gone is not cached either.
                        if (viewRef.get() != null) {

                            {
                                // The map is created lazily, with an initial capacity of 2, the
                                // first time any list is stored; put replaces any earlier entry
                                // for the same code.
                                if (AppSession.getInstance().getItemsByGroup() == null) {
                                    HashMap<Integer, ArrayList<NamedCode>> items = new HashMap<>(2);
                                    AppSession.getInstance().setItemsByGroup(items);
                                }
                                AppSession.getInstance().getItemsByGroup().put(itemGroupCode, itemsList);
                                viewRef.get().showProfileInvoices(itemsList);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the multipart image to uploadEmployeeProfilePicture. Progress is turned off after the
     * view has been updated on every path.
     */
    public void uploadPicture(Context context, String centerId, String guestId, MultipartBody.Part file) {

        viewRef.get().showProgress(true);

        Call<PictureResponse> call = ApiClient2.getService().uploadEmployeeProfilePicture(centerId, guestId, file);

        call.enqueue(new BaseCallback<PictureResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProfileError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    AppLog.info(apiError.toString());
                    viewRef.get().showProfileError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(PictureResponse pictureResponse) {
                if (viewRef.get() != null) {
                    // The analytics event is recorded only when the response carries no error. An
                    // error in the response goes to showProfileBooking, and failures go to
                    // showProfileError, with no event in either case.
                    if (pictureResponse.getError() == null) {
                        viewRef.get().showProfileName(pictureResponse.getPictureUrl());
                        Analytics.getInstance().trackEvent("mobilepos-add-picture");
                    } else {
                        viewRef.get().showProfileBooking(pictureResponse.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
