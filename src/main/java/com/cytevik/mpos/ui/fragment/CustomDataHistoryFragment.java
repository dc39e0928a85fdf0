/*
 * Shows a fully expanded bottom sheet listing appointment dates from the "customDataHistory"
 * argument. setupDialog inflates the sheet, expands it, and binds the list when it is present and
 * not empty. Tapping a row passes that entry's appointment id to the host activity, which must
 * implement CustomDataHistoryActionLisitener. A callback on the sheet's behavior dismisses the
 * fragment when the sheet is swiped hidden.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.History;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class CustomDataHistoryFragment extends CustomBottomSheetDialogFragment {

    /**
     * History entries read from the arguments; the adapter reads the same list.
     */
    private List<History> history;
    /**
     * The hosting activity, cast in setupDialog; it receives the selected appointment id.
     */
    private CustomDataHistoryActionLisitener listener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View rootView = View.inflate(getContext(), R.layout.fragment_customdata_history, null);
        dialog.setContentView(rootView);
        expandFullDialog(dialog);
        // The activity must implement CustomDataHistoryActionLisitener, or this cast throws
        // ClassCastException.
        listener = (CustomDataHistoryActionLisitener) getActivity();

        RecyclerView rvHistory = (RecyclerView) rootView.findViewById(R.id.rv_customdata_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setHasFixedSize(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            history = bundle.getParcelableArrayList("customDataHistory");
            // With no entries no adapter is set, so the list shows nothing.
            if (history != null && history.size() > 0) {
                CustomDataHistoryAdapter custatdataHistory = new CustomDataHistoryAdapter(history);
                rvHistory.setAdapter(custatdataHistory);

            }
        }

        // The root view's parent is the sheet container, whose CoordinatorLayout params hold the
        // BottomSheetBehavior that receives the hide callback.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();


        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

    }

    /**
     * One row per history entry, showing only its formatted appointment date.
     */
    public class CustomDataHistoryAdapter extends RecyclerView.Adapter<CustomDataHistoryAdapter.ViewHolder> {

        private List<History> history;

        public CustomDataHistoryAdapter(List<History> history) {
            this.history = history;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View customDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customdata_history, parent, false);
            return new ViewHolder(customDataView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // Parses the stored appointment date and reformats it as a three-letter month, a
            // two-digit day and a four-digit year.
            String date = Utilities.getDateString(Utilities.getDate(history.get(position).getAppointmentDate()), "MMM dd, yyyy");
            holder.tvDate.setText(date);

            // The whole row is clickable and reports the appointment id of the entry at this
            // position.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(history.get(position).getAppointmentId());
                }
            });

        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        /**
         * Keeps the date view and the row root, which takes the click.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDate;
            private View rootView;


            public ViewHolder(View itemView) {
                super(itemView);

                tvDate = (TextView) itemView.findViewById(R.id.tv_cd_history_date);
                this.rootView = itemView;
            }
        }
    }

    /**
     * Dismisses the fragment when the sheet reaches STATE_HIDDEN; slide offsets are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                CustomDataHistoryFragment.this.dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Receives the appointment id of the tapped history row.
     */
    public interface CustomDataHistoryActionLisitener {
        public void onItemSelected(String apptId);
    }


}
