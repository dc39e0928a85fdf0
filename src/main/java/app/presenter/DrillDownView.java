package app.presenter;

/**
 * The view side of InvoicePresenter, which the sales drill-down screen implements. The presenter
 * calls nothing on it yet.
 */
public interface DrillDownView {
}
