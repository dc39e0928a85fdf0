package dashboard;

import androidx.fragment.app.Fragment;

/**
 * Base of the report dashboard's tabs. DashboardActivity calls onPageVisible when a tab becomes
 * the visible page: the tab records that its report was opened and loads it.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void loadData();

    public void onReportOpened() {
    }

    public void onPageVisible() {
        onReportOpened();
        loadData();
    }
}
