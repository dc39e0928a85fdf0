package dashboard;

/**
 * The host of the report tabs (DashboardActivity): a tab asks it to show or hide its progress
 * while the tab's report loads.
 */
public interface DashboardListener {
    void setProgressVisible(boolean visible);

    void showProgress(boolean show);
}
