package app.presenter;

/**
 * Keeps the view passed in; null is not checked.
 */
public class InvoicePresenter implements BasePresenter {

    private PresenterView view;

    public InvoicePresenter(PresenterView view) {
        this.view = view;
    }

}
