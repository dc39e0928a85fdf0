package loyalty;

import android.content.Context;

import com.cytevik.mpos.model.InvoiceIdBody;
import com.cytevik.mpos.model.LoyaltyPointsRequest;

/**
 * A guest's loyalty programs for an invoice, and points applied to or removed from it.
 */
public interface LoyaltyPresenter {

    void loadLoyaltyPrograms(Context context, String guestId, String invoiceId);

    void applyLoyaltyPoints(Context context, LoyaltyPointsRequest request);

    void removeLoyaltyPoints(Context context, InvoiceIdBody request);
}
