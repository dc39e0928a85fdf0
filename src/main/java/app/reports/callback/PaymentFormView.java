/*
 * Payment form callbacks for amounts, services, cards, prices, details, reports and items, plus
 * many no-argument state signals from start through saved and done. Several methods pair a
 * response with a file path or URL string.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.ServiceDetailResponse;
import com.cytevik.mpos.model.ServicePricesResponse;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.model.EquipmentsResponse;

import java.util.ArrayList;

public interface PaymentFormView extends BaseView
{
    void showFormAmount(RoomsResponse amount, String url);

    /**
     * The reset flag travels with the category response, while showFormReset is a separate
     * no-argument signal.
     */
    void showFormService(CategoryResponse response, boolean reset);

    void showFormConfirm();

    void showFormCard(ServiceDetailResponse card);

    void showFormTotal();

    void showFormReport(EquipmentsResponse response, String filePath);

    void showFormPrice(CategoryResponse price);

    void showFormDetail(ServicePricesResponse detail, String filePath);

    void showFormSummary();

    void showFormOption(TherapistListResponse response);

    /**
     * Receives a TherapistListResponse, a separate Therapist list and a path string, whereas
     * showFormOption takes the response alone.
     */
    void showFormItems(TherapistListResponse response, ArrayList<Therapist> item, String file_path);

    void showFormReset();

    void showFormError();

    void showFormNotice();

    void showFormSaved();

    void showFormDone();

    void showFormEmpty();

    void showFormLoading();

    void onFormStart();

}
