/*
 * Loads the memberships available to a guest at a center, and filters a loaded membership list by
 * name. getMemberships shows the shared progress indicator and enqueues the request. Its callbacks
 * hide the indicator and send the list, an error from the response body, or a plain failure to the
 * membership view, but only while that view is alive. Both views are held weakly.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.model.modelnew.GetMembershipsResponseModel;
import com.cytevik.mpos.model.v2invoices.Membership;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.screens.upsell.contract.MembershipContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MembershipPresenter implements MembershipContract.Presenter {

    private WeakReference<MembershipContract.MembershipView> membershipViewWeakReference;
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewWeakReference;

    public MembershipPresenter(MembershipContract.MembershipView view, AddMoreContract.AddMoreView addMoreView) {
        this.membershipViewWeakReference = new WeakReference<>(view);
        this.addMoreViewWeakReference = new WeakReference<>(addMoreView);

    }

    @Override
    public void getMemberships(Context context, final String centerId, final String guestId, String userId) {
        addMoreViewWeakReference.get().showProgress(true);
        // The argument order differs from this method's own: userId is sent before guestId.
        RestClient.get().getListOfMembershipsNew(centerId, userId, guestId).enqueue(new ApiCallback<GetMembershipsResponseModel>(context) {
            @Override
            protected void onSuccess(GetMembershipsResponseModel response) {
                if (membershipViewWeakReference.get() != null) {
                    // Unlike the error callbacks, success reads the add-more view once and skips
                    // hiding progress if that view is gone.
                    AddMoreContract.AddMoreView addMoreView = addMoreViewWeakReference.get();
                    if (addMoreView != null) addMoreView.showProgress(false);
                    // There are three outcomes. A body with no error goes to
                    // updateUiWithMembershipsList, a body carrying an error goes to the
                    // onMembershipFailure overload that takes it, and no body goes to the overload
                    // without arguments.
                    if (response == null || response.getError() == null) {
                        if (response != null) {
                            membershipViewWeakReference.get().updateUiWithMembershipsList(response);
                        } else {
                            membershipViewWeakReference.get().onMembershipFailure();

                        }
                    } else {
                        membershipViewWeakReference.get().onMembershipFailure(response.getError());

                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (membershipViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);

                    membershipViewWeakReference.get().onMembershipFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (membershipViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);

                    membershipViewWeakReference.get().onMembershipFailure();
                }
            }
        });
    }

    @Override
    public List<Membership> getMembershipsForSearchString(final List<Membership> originalMembershipsList, String searchString) {

        // Uses the same case-insensitive name match as the package filter: input order is kept,
        // and a null list gives back null rather than an empty list. For example, a search of
        // "gold" keeps a membership named "Gold monthly".
        if (originalMembershipsList != null) {
            String mSearchText = searchString.toLowerCase();
            List<Membership> filteredList = new ArrayList<>(originalMembershipsList.size());
            for (Membership membership : originalMembershipsList) {
                String name = membership.getName().toLowerCase();
                if (name.contains(mSearchText)) {
                    filteredList.add(membership);
                }
            }
            return filteredList;
        }
        return null;
    }
}
