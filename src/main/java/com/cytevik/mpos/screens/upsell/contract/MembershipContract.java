/*
 * Pairs a presenter that loads memberships for a guest at a center with the view that shows them.
 * Filtering by search string is synchronous and returns the matching list instead of calling back.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.cytevik.mpos.model.modelnew.GetMembershipsResponseModel;
import com.cytevik.mpos.model.v2invoices.Membership;

import java.util.List;

public interface MembershipContract {
    interface Presenter {
        void getMemberships(Context context, String centerId, String guestId, String keyword);
        List<Membership> getMembershipsForSearchString(List<Membership> membershipList, String searchString);

    }

    interface MembershipView {
        void updateUiWithMembershipsList(GetMembershipsResponseModel getMembershipsResponseModel);
        void onMembershipFailure();
        void onMembershipFailure(com.cytevik.mpos.model.Error error);
    }
}
