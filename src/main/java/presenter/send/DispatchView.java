/*
 * Screen callbacks for loading, the upload result and errors.
 */
package presenter.send;

import app.form.model.FormUploadResponse;

public interface DispatchView {
    void showResult(FormUploadResponse response);

    void setLoading(boolean visible);

    void showError(String message);

}
