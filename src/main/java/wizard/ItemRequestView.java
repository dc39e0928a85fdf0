package wizard;

import checkout.GiftCardResponse;

import com.cytevik.mpos.model.GetGiftTypesResponseModel;

/**
 * The upsell screen's gift card tab as its presenter sees it.
 */
public interface ItemRequestView {

    void showLoadError();

    void showTemplate(GiftCardResponse template);

    void showSettings(GetGiftTypesResponseModel settings);
}
