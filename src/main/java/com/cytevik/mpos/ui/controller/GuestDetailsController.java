/*
 * Loads and changes guest data through asynchronous REST calls and reports the results to an
 * interactor held through a weak reference. The data covers details, communications, custom data,
 * notes and the states of a country. Most methods show progress, enqueue one call, pick a success
 * or failure method on the interactor in the callback, and then hide progress. Callbacks skip all
 * work once the interactor has been collected. getGuestCustomData checks role permissions before
 * making any request. getStatesOfCountry caches state lists per country id in a map shared through
 * AppGlobals, so repeat lookups skip the network.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.DeleteNotesResponse;
import com.cytevik.mpos.model.GetCommunicationsResponseModel;
import com.cytevik.mpos.model.GetGuestCustomDataResponseModel;
import com.cytevik.mpos.model.GetGuestDetailsResponseModel;
import com.cytevik.mpos.model.GetNotesResponse;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.SaveGuestCustomDataRequestModel;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.GuestDetailsInteractor;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * GuestDetailsController : This takes care of getting guests details.
 */
public class GuestDetailsController extends BaseController {

    /**
     * Weak so that callbacks still in flight do not keep the interactor alive. Each callback
     * null-checks it before use.
     */
    private WeakReference<GuestDetailsInteractor> weakReference;

    public GuestDetailsController(final GuestDetailsInteractor interactor) {
        super(interactor);
        this.weakReference = new WeakReference<>(interactor);
    }

    /**
     * Reports success only when both the outer response and its nested guest-details object report
     * success.
     */
    public void getGuestDetails(final Context context, final String uniqueToken, final String guestId,
                                boolean isUsingV2Api) {
        weakReference.get().showProgress(true);

        final Call<GetGuestDetailsResponseModel> call = RestClient.get()
                .getGuestDetails(uniqueToken, guestId, isUsingV2Api, 1);
        call.enqueue(new ApiCallback<GetGuestDetailsResponseModel>(context) {
            @Override
            protected void onSuccess(GetGuestDetailsResponseModel getGuestDetailsResponseModel) {
                if (weakReference.get() != null) {
                    // If either flag is false, the interactor gets a failure call that carries no
                    // detail.
                    if (getGuestDetailsResponseModel.isSuccess() && getGuestDetailsResponseModel.getGuestDetails()
                            .isSuccess()) {
                        // Only the guest at index 0 of the returned list is passed on.
                        weakReference.get().onGetGuestDetailsSuccess(getGuestDetailsResponseModel.getGuestDetails()
                                .getGuests().get(0));
                    } else {
                        weakReference.get().onGetGuestDetailsFailure();
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetGuestDetailsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetGuestDetailsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches the guest's communications and hands the whole response model to the interactor.
     */
    public void getGuestCommunications(final Context context, final String uniqueToken, final String guestId) {
        weakReference.get().showProgress(true);

        final Call<GetCommunicationsResponseModel> call = RestClient.get()
                .getGuestCommunications(uniqueToken, guestId);
        call.enqueue(new ApiCallback<GetCommunicationsResponseModel>(context) {
            @Override
            protected void onSuccess(GetCommunicationsResponseModel getCommunicationsResponseModel) {
                if (weakReference.get() != null) {
                    // Unlike the details and custom-data calls, no isSuccess flag is checked here.
                    // Any parsed response counts as success.
                    weakReference.get().onGetGuestCommunicationsSuccess(getCommunicationsResponseModel);
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetGuestCommunicationsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetGuestCommunicationsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    public void getGuestCustomData(final Context context, final String uniqueToken, final String guestId) {

        // Either the edit or the view permission allows the fetch. With neither, no request is
        // made and failure is reported immediately, without showing progress.
        if (RoleManager.GuestCustomData.canEdit() || RoleManager.GuestCustomData.canView()) {
            weakReference.get().showProgress(true);

            final Call<GetGuestCustomDataResponseModel> call =
                    RestClient.get().getGuestCustomData(uniqueToken, guestId);
            call.enqueue(new ApiCallback<GetGuestCustomDataResponseModel>(context) {
                @Override
                protected void onSuccess(GetGuestCustomDataResponseModel getGuestCustomDataResponseModel) {
                    if (weakReference.get() != null) {
                        if (getGuestCustomDataResponseModel.isSuccess()) {
                            weakReference.get().
                                    onGetGuestCustomDataSuccess(getGuestCustomDataResponseModel.getGuestcustomdata());
                        } else {
                            weakReference.get().onGetGuestCustomDataFailure();
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetGuestCustomDataFailure();
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable throwable) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetGuestCustomDataFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        } else {
            // This branch is the only one that null-checks the interactor outside a callback.
            if (weakReference.get() != null) {
                weakReference.get().onGetGuestCustomDataFailure();
            }
            Trace.e("Guest custom data api access not available");
        }
    }

    /**
     * The save call returns the same response type as the custom-data fetch, and its isSuccess
     * flag decides the outcome.
     */
    public void saveGuestCustomData(final Context context, final String uniqueToken,
                                    final SaveGuestCustomDataRequestModel saveGuestCustomDataRequestModel) {
        weakReference.get().showProgress(true);

        final Call<GetGuestCustomDataResponseModel> call = RestClient.get()
                .saveGuestCustomData(uniqueToken, saveGuestCustomDataRequestModel);
        call.enqueue(new ApiCallback<GetGuestCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetGuestCustomDataResponseModel getGuestCustomDataResponseModel) {
                if (weakReference.get() != null) {
                    if (getGuestCustomDataResponseModel.isSuccess()) {
                        weakReference.get().onSaveGuestCustomDataSuccess();
                        // The analytics event is posted only after a successful save, and only
                        // when the request carried non-null field values. Failed saves post
                        // nothing.
                        if (saveGuestCustomDataRequestModel.getFieldValues() != null) {
                            AnalyticsTracker.getInstance().post("appt-enter-gcd");
                        }
                    } else {
                        weakReference.get().onSaveGuestCustomDataFailure();
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveGuestCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveGuestCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Answers from the shared country-to-states cache when possible, and otherwise fetches the
     * states and stores them. Progress is never shown or hidden in this method.
     */
    public void getStatesOfCountry(final Context context, final String uniqueToken, final int countryId) {
        final HashMap<Integer, ArrayList<State>> countryStateMap = AppGlobals.getInstance().getCountryStateMap();
        // On a cache hit the states are delivered synchronously and no request is made. For
        // example, a second call for country 5 after a successful first call returns the stored
        // list at once.
        if (countryStateMap != null && countryStateMap.containsKey(countryId)) {
            final ArrayList<State> states = countryStateMap.get(countryId);
            weakReference.get().onGetStates(states);
            return;
        }

        final Call<ArrayList<State>> call = RestClient.get().getStates(uniqueToken, countryId);
        call.enqueue(new ApiCallback<ArrayList<State>>(context) {
            @Override
            protected void onSuccess(ArrayList<State> states) {
                // A null or empty result is not cached and gets no interactor callback at all,
                // neither success nor failure. Nothing is cached either when the interactor has
                // already been collected.
                if (states != null && states.size() > 0 && weakReference.get() != null) {
                    // The shared map is created lazily, with a small initial capacity, when the
                    // first usable result arrives. Later results are added to the same map.
                    if (AppGlobals.getInstance().getCountryStateMap() == null) {
                        final HashMap<Integer, ArrayList<State>> countryStateMap = new HashMap<>(2);
                        AppGlobals.getInstance().setCountryStateMap(countryStateMap);
                    }

                    // put replaces any list stored earlier under the same country id.
                    AppGlobals.getInstance().getCountryStateMap().put(countryId, states);

                    weakReference.get().onGetStates(states);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // Only the APIError path logs before reporting failure; the Throwable path reports
                // failure without logging.
                if (weakReference.get() != null) {
                    Trace.d(error.toString());
                    weakReference.get().onGetStatesFailure();
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetStatesFailure();
                }
            }
        });
    }

    /**
     * Loads the guest's notes and passes the response's note collection to the interactor.
     */
    public void getGuestNotes(Context context, String uniqueToken, String guestId) {
        weakReference.get().showProgress(true);

        final Call<GetNotesResponse> call = RestClient.get().getGuestNotes(uniqueToken, guestId);
        call.enqueue(new ApiCallback<GetNotesResponse>(context) {

            @Override
            protected void onSuccess(GetNotesResponse getNotesResponse) {
                if (weakReference.get() != null) {
                    // A null response hides progress without calling either the success or the
                    // failure method.
                    if (getNotesResponse != null) {
                        weakReference.get().onGetNotesSuccess(getNotesResponse.getNotes());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetNotesFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetNotesFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * The Note object is captured so that the success callback can tell the interactor which note
     * was removed. Only its id is sent to the server.
     */
    public void removeNote(Context context, String uniqueToken, String guestId, final Note note) {
        weakReference.get().showProgress(true);

        final Call<DeleteNotesResponse> call = RestClient.get().deleteNotesOfGuest(uniqueToken, guestId, note.getId());
        call.enqueue(new ApiCallback<DeleteNotesResponse>(context) {

            @Override
            protected void onSuccess(DeleteNotesResponse deleteNotesResponse) {
                if (weakReference.get() != null) {
                    // There are three outcomes. An error object in the response means failure
                    // carrying that error. No error with isIsNoteRemoved false means failure
                    // without detail. Otherwise the call succeeds with the original note.
                    if (deleteNotesResponse.getError() == null) {
                        if (deleteNotesResponse.isIsNoteRemoved()) {
                            weakReference.get().onRemoveNoteSuccess(note);
                        } else {
                            weakReference.get().onRemoveNoteFailure();
                        }
                    } else {
                        weakReference.get().onRemoveNoteFailure(deleteNotesResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onRemoveNoteFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onRemoveNoteFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }
}
