/*
 * A pair of callbacks for a confirmation step, confirmed or cancelled, plus BaseView.
 */
package app.reports.callback;

public interface ConfirmView extends BaseView
{
    void onConfirm();

    void onCancel();
}
