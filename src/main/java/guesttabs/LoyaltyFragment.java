/*
 * Loads the guest's loyalty points when the view is created. The tab then shows the balance and a
 * list with one entry per loyalty program. The presenter calls back through the container methods.
 * Only the points success and failure callbacks and onAIPFailed act; the other callbacks leave the
 * screen as it is. On success, the point details are grouped by program id, keeping the order of
 * first appearance, and each detail is converted into the type the adapter takes.
 */
package guesttabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsAdaptor;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsContract;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsPresenterImpl;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPoints;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsDetails;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.LoyaltyPointTierDetails;
import com.cytevik.mpos.model.loyalty_points.SpentAmount;
import app.loyalty.DataResponse;
import app.loyalty.LoyaltyPointsDataSet;
import app.loyalty.LoyaltyPointsDetails;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The guest profile's Loyalty tab: the guest's point balance and the points grouped by program.
 * A program opens its list of points.
 */
public class LoyaltyFragment extends Fragment implements LoyaltyPointsContract.Container {

    /**
     * These views are set in onCreateView before the request starts, so the callbacks can use
     * them.
     */
    private TextView balanceView;
    private RecyclerView list;
    /**
     * Kept so that it can be handed to the adapter along with the program list.
     */
    private String guestId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_loyalty, container, false);
        balanceView = view.findViewById(R.id.tv_guest_loyalty_balance);
        list = view.findViewById(R.id.rv_guest_loyalty_points);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws if the fragment was created without arguments.
        guestId = requireArguments().getString("guestId");
        // A new presenter is made for each view creation and is not kept. Results come back
        // through this fragment as the container.
        new LoyaltyPointsPresenterImpl(this).requestLoyaltyPoints(guestId);
        return view;
    }

    @Override
    public void onSuccessfulReturnLoyaltyPoints(GuestLoyaltyPointsResponse loyaltyPoints) {
        GuestLoyaltyPoints points = loyaltyPoints.getGuestPoints();
        // A response without points, or one arriving after the fragment is no longer added, is
        // ignored, so the previous balance and list stay.
        if (points == null || !isAdded()) {
            return;
        }
        // The balance is formatted with two decimals, so 12.5 shows as 12.50. The separator
        // follows the default locale.
        balanceView.setText(String.format("%.2f", points.getBalancePoints()));
        // The expiry days go into the app-wide AppGlobals, where code outside this tab can read
        // them.
        AppGlobals.getInstance().setExpiryDaysForManualPoints(points.getExpiryDaysForManualPoints());
        // One row per program, in the order the programs first appear.
        Map<String, LoyaltyPointsDataSet> programs = new LinkedHashMap<>();
        if (points.getGuestPointsDetails() != null) {
            for (GuestLoyaltyPointsDetails details : points.getGuestPointsDetails()) {
                // The key is the program id as a string. For details with program ids 7, 3 and 7,
                // two data sets are made, keyed "7" then "3", and the first one holds two details.
                LoyaltyPointsDataSet item = programs.get(String.valueOf(details.getProgramId()));
                if (item == null) {
                    item = new LoyaltyPointsDataSet();
                    programs.put(String.valueOf(details.getProgramId()), item);
                }
                // Each detail is converted with Utilities.convertObj into the LoyaltyPointsDetails
                // type the data set stores.
                item.addGuestPointsDetail(Utilities.convertObj(LoyaltyPointsDetails.class, details));
            }
        }
        // The adapter gets a list copied from the map's values. If there are no details, it gets
        // an empty list.
        list.setAdapter(new LoyaltyPointsAdaptor(new ArrayList<>(programs.values()), getContext(), guestId));
    }

    @Override
    public void onFailureReturnLoyaltyPoints(String errorMsg) {
        // Errors from loading the points appear only as a toast. The balance and list keep
        // whatever they showed before.
        AppUtils.showErrorToast(getContext(), errorMsg);
    }

    @Override
    public void onAIPFailed(String result) {
        AppUtils.showErrorToast(getContext(), result);
    }

    /**
     * This tab shows no progress indicator, so the call is ignored.
     */
    @Override
    public void showProgressBar(boolean show) {
    }

    @Override
    public void showSpentAmountProgressBar(boolean show) {
    }

    /**
     * This tab shows neither spent amounts nor enrollment results, so these callbacks do nothing.
     */
    @Override
    public void onSuccessfulReturnSpentAmount(SpentAmount spentAmount) {
    }

    @Override
    public void onFailureReturnSpentAmount(String errorMsg) {
    }

    @Override
    public void onSuccessfulEnrollLoyaltyProgram(LoyaltyPointTierDetails loyaltyPointTierDetails) {
    }

    @Override
    public void onFailureReturnEnrollLoyaltyProgram(String errorMsg) {
    }

    @Override
    public void onSuccessfulUnEnrollLoyaltyProgram(DataResponse status) {
    }

    @Override
    public void onFailureReturnUnEnrollLoyaltyProgram(String errorMsg) {
    }
}
