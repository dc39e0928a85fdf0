package dashboard;

import androidx.fragment.app.Fragment;

import app.addons2.Reloadable;

/**
 * Base of the report dashboard's tabs. DashboardActivity calls onPageVisible when a tab becomes
 * the visible page: the tab records that its report was opened (onRetry) and loads it. loading is
 * set while a tab's request runs.
 */
public abstract class BaseFragment extends Fragment implements Reloadable {

    protected boolean loading;

    public abstract void loadData();

    @Override
    public void onRetry() {
    }

    public void onPageVisible() {
        onRetry();
        loadData();
    }
}
