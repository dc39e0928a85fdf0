/*
 * Shows one membership's payment history as a list handed wholly to PaymentAdapter. setData and
 * onCreateView each store their part and call showPayments, which sets an adapter only when the
 * view, the details and the activity are all present, so either call may come first.
 */
package app.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.BaseFragment;

import app.membership.model.MembershipDetails;

/**
 * The Payment History tab of a recurring membership: each collection attempt, whose invoice opens
 * the payment's invoice.
 */
public class PaymentHistoryFragment extends BaseFragment {

    private MembershipDetails details;
    private RecyclerView paymentsList;

    public void setData(MembershipDetails details) {
        this.details = details;
        showPayments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_list, container, false);
        paymentsList = view.findViewById(R.id.rv_details);
        paymentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showPayments();
        return view;
    }

    private void showPayments() {
        if (paymentsList != null && details != null && getActivity() != null) {
            // The adapter receives the whole details object, not just its payment list, and each
            // call replaces the previous adapter.
            paymentsList.setAdapter(new PaymentAdapter(getActivity(), details));
        }
    }
}
