package dl;

import android.content.Context;

import app.form.model.FormSearchRequest;

/**
 * Loads the guest's forms, the first page and the pages after it.
 */
public interface GuestUnifiedPresenterContract {
    void fetchForms(Context context, FormSearchRequest request);

    void fetchMoreForms(Context context, FormSearchRequest request);
}
