package presenter;

import sales.model.PayPeriod2;

/**
 * The tips dashboard as its presenter drives it.
 */
public interface TipsView {
    void onTipsLoaded(PayPeriod2 tips);

    void showProgress(boolean show);
}
