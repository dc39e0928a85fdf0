/*
 * Presenter that only stores the DrillDownView it is built with and defines no methods.
 */
package app.presenter;

import com.cytevik.mpos.presenter.BasePresenter;

public class InvoicePresenter implements BasePresenter {

    private DrillDownView view;

    public InvoicePresenter(DrillDownView view) {
        this.view = view;
    }

}
