package dl;

import app.form.model.FormListResponse;

/**
 * The guest's forms tab as its presenter sees it.
 */
public interface GuestUnifiedView {
    void onPresenterAttached(GuestUnifiedPresenterContract presenter);

    void onProgressChanged(boolean show);

    void onLoadingChanged(boolean show);

    void onFormsLoaded(FormListResponse response);

    void onMoreFormsLoaded(FormListResponse response);

    void onErrorMessage(String message);
}
