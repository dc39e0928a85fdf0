/*
 * Screen-control contract covering the dialog, button state, form visibility, input clearing, list
 * refresh, loading, retry, empty state and tab selection.
 */
package app.view.callback;

public interface ScreenCallback {

    void dismissDialog();

    void setButtonsEnabled(boolean toggle, boolean active);

    void showNextForm(boolean visibility1, boolean visibility2);

    void clearInput();

    void refreshList();

    void showLoading();

    void showRetryButton();

    void showEmptyState();

    void setTabIndex(int index);

}
