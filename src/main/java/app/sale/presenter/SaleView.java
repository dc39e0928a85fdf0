/*
 * Screen side of the membership sale flow. The presenter toggles the loading state, hands over
 * loaded memberships and apply or unapply results, and reports errors through three separate
 * message methods.
 */
package app.sale.presenter;

import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.MembershipsResponse;

public interface SaleView {
    void setLoading(boolean flag);

    void showError(String message);

    void showApiError(String message);

    void onCreated(MembershipsResponse res);

    void showPriceError(String message);

    void onPriceLoaded(MembershipApplyResponse res);

    void onDiscountLoaded(MembershipUnapplyResponse res);
}
