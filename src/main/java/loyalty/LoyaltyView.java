/*
 * Every request of LoyaltyPresenterImpl first calls showProgress(true). Its success and failure
 * paths then call showProgress(false) before one of the result methods or showError.
 */
package loyalty;

import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.LoyaltyProgramResponse;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;

/**
 * The loyalty points payment screen as LoyaltyPresenterImpl reports to it.
 */
public interface LoyaltyView {

    void onLoyaltiesLoaded(LoyaltyProgramResponse response);

    void onApplyLoyaltyResponse(LoyaltyApplyResponse applyResponse);

    void onRemoveLoyaltyResponse(LoyaltyUnapplyResponse unapplyResponse);

    void showError(String error);

    void showProgress(boolean show);
}
