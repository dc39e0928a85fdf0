package app.presenter;

import com.cytevik.mpos.presenter.BasePresenter;

/**
 * Keeps the view passed in; null is not checked.
 */
public class InvoicePresenter implements BasePresenter {

    private PresenterView view;

    public InvoicePresenter(PresenterView view) {
        this.view = view;
    }

}
