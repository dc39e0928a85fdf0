/*
 * Builds a list of tasks and, for clock-out only, a notify-manager checkbox, then starts the task
 * request while the dialog is being created. Tapping a row, or pressing OK, hands the choice to
 * the listener and dismisses the dialog; OK passes no task. The list fills when the employee's
 * tasks arrive and FeatureFlags has filtered them. A failed request, or no employee in the
 * session, leaves the list empty.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.WorkTask;
import com.cytevik.mpos.model.WorkTaskListRes;

import java.util.ArrayList;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;

/**
 * Asks which work task a staff member clocks in to, or clocks out of (argument IsForCheckOut),
 * from the employee's tasks at the center that are associated with them; clocking out can also
 * notify the manager. OK without a task goes on without one.
 */
public class WorkTaskDialog extends DialogFragment {

    /**
     * Starts as a do-nothing listener so select never needs a null check; setListener replaces it.
     */
    private SimpleListener listener = new SimpleListener();
    /**
     * The adapter wraps this very list, so it is refilled in place and the adapter is then told of
     * the change.
     */
    private final ArrayList<WorkTask> tasks = new ArrayList<>();
    private ArrayAdapter<WorkTask> adapter;
    /**
     * Created only for clock-out, so it stays null for clock-in.
     */
    private CheckBox notifyManager;
    private boolean forCheckOut;

    public void setListener(SimpleListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments mean clock-in.
        forCheckOut = getArguments() != null && getArguments().getBoolean("IsForCheckOut", false);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, tasks);
        list.setAdapter(adapter);
        // A tap selects at once, without waiting for OK.
        list.setOnItemClickListener((parent, view, position, id) -> select(tasks.get(position)));
        content.addView(list);
        if (forCheckOut) {
            notifyManager = new CheckBox(requireContext());
            notifyManager.setText(Localizer.getInstance().getString(R.string.notify_manager));
            content.addView(notifyManager);
        }
        // Must follow the adapter's creation, because the request's callback notifies the adapter.
        loadTasks();
        return new AlertDialog.Builder(requireContext())
                .setTitle(Localizer.getInstance().getString(R.string.select_work_task))
                .setView(content)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> select(null))
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), null)
                .create();
    }

    /**
     * Check-in receives only the task id, or null for none. Check-out receives the whole task or
     * null, plus whether the box is ticked.
     */
    private void select(WorkTask task) {
        if (forCheckOut) {
            listener.onCheckOutTaskSelected(task, notifyManager != null && notifyManager.isChecked());
        } else {
            listener.onCheckInTaskSelected(task == null ? null : task.getId());
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the host's state has
        // been saved.
        dismissAllowingStateLoss();
    }

    private void loadTasks() {
        AppSession session = AppSession.getInstance();
        // With no employee in the session no request is sent, and the list stays empty.
        if (session.getEmployee() == null) {
            return;
        }
        ApiClient2.getService().getEmployeeWorkTasks(session.getAccessToken(), session.getCenterId(),
                session.getEmployee().getId()).enqueue(new BaseCallback<WorkTaskListRes>(requireContext()) {
            @Override
            protected void onSuccess(WorkTaskListRes response) {
                // The list is cleared before refilling so it holds only the tasks from this
                // answer.
                tasks.clear();
                tasks.addAll(FeatureFlags.filterEnabledTasks(response.getWorkTasks()));
                adapter.notifyDataSetChanged();
            }

            // Failures are ignored: the list keeps its rows, and OK still goes on without a task.
            @Override
            protected void onError(Throwable throwable) {
            }

            @Override
            protected void onApiError(ApiError error) {
            }
        });
    }

    /** The host overrides the one it waits for. */
    public static class SimpleListener {
        public void onCheckInTaskSelected(String workTaskId) {
        }

        public void onCheckOutTaskSelected(WorkTask workTask, boolean isNotifyManager) {
        }
    }
}
