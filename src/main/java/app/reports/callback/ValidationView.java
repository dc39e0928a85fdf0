/*
 * A single callback that shows a form list response, plus BaseView's progress checks.
 */
package app.reports.callback;

import app.form.model.FormListResponse;

public interface ValidationView extends BaseView
{
    void showValidation(FormListResponse detail);
}
