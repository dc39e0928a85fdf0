/*
 * Builds a vertical form in code: a decimal price field, a tax-included checkbox and a spinner of
 * the session's tax groups. showPrices chooses which price to edit and keeps the service id, and
 * showPrice copies that price into the views only once both exist, so showPrices may run before or
 * after onCreateView. The spinner reports choices through onTaxGroupSelected, and getServicePrice
 * writes the field values, the chosen tax group id and the service id into that same price object
 * and returns it.
 */
package app.addons2;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.ServicePrice;
import com.cytevik.mpos.model.TaxGroup;
import com.cytevik.mpos.ui.custom.LabelledSpinner;
import com.cytevik.mpos.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.session.AppSession;
import resources2.Localizer;

/**
 * The price tab of the service editor: the sale price at the current center, whether tax is
 * included in it, and the center's tax group it is taxed by (ServiceSpinnerListener).
 */
public class ServicePriceFragment extends Fragment {

    /**
     * Starts empty so the spinner loop and showPrice's search still work when the session has no
     * tax groups.
     */
    List<TaxGroup> taxGroups = new ArrayList<>();
    private EditText salePrice;
    private CheckBox taxIncluded;
    private LabelledSpinner taxGroupSpinner;
    /**
     * Null until showPrices picks one or getServicePrice creates one; getServicePrice updates this
     * same object.
     */
    private ServicePrice price;
    private String serviceId;
    private String taxGroupId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        salePrice = new EditText(getContext());
        salePrice.setHint(Localizer.getInstance().getString(R.string.price));
        salePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        content.addView(salePrice);
        taxIncluded = new CheckBox(getContext());
        taxIncluded.setText(Localizer.getInstance().getString(R.string.tax_included));
        content.addView(taxIncluded);
        if (AppSession.getInstance().getTaxGroups() != null) {
            taxGroups = AppSession.getInstance().getTaxGroups();
        }
        // Spinner positions equal taxGroups indices, which showPrice relies on when it selects by
        // index.
        ArrayList<String> names = new ArrayList<>();
        for (TaxGroup group : taxGroups) {
            names.add(group.getName());
        }
        taxGroupSpinner = new LabelledSpinner(getContext(), null);
        taxGroupSpinner.setItemsArray(names);
        taxGroupSpinner.setOnItemChosenListener(new ServiceSpinnerListener(this));
        content.addView(taxGroupSpinner);
        // Shows a price that showPrices stored before the views existed.
        showPrice();
        return content;
    }

    void onTaxGroupSelected(TaxGroup taxGroup) {
        taxGroupId = taxGroup.getId();
    }

    /**
     * Of the service's prices, the current center's is shown (the first when none is the
     * center's).
     */
    public void showPrices(List<ServicePrice> prices, String serviceId) {
        this.serviceId = serviceId;
        if (prices == null || prices.isEmpty()) {
            return;
        }
        String centerId = PreferenceUtil.getPreferences().getString("CenterId", null);
        // Each center match overwrites this, so the last match wins: prices for centers A, B, B
        // with current center B pick the third. Entries with no center are skipped.
        price = prices.get(0);
        for (ServicePrice item : prices) {
            if (item.getCenter() != null && TextUtils.equals(item.getCenter().getId(), centerId)) {
                price = item;
            }
        }
        showPrice();
    }

    private void showPrice() {
        if (price == null || salePrice == null) {
            return;
        }
        salePrice.setText(String.valueOf(price.getSalePrice()));
        taxIncluded.setChecked(price.isTaxIncluded());
        // No break, so with repeated ids the last match is selected; no match leaves the spinner
        // unchanged.
        for (int i = 0; i < taxGroups.size(); i++) {
            if (taxGroups.get(i).getId().equals(price.getCenterTaxId())) {
                taxGroupSpinner.setSelection(i);
            }
        }
    }

    /**
     * The price as entered; a new service's price is for the current center. Null, with the field
     * marked, when the entered price is not a number.
     */
    public ServicePrice getServicePrice() {
        if (price == null) {
            price = new ServicePrice();
            Center center = new Center();
            center.setId(PreferenceUtil.getPreferences().getString("CenterId", null));
            price.setCenter(center);
        }
        // Empty text saves 0. For example, "12.5" gives 12.5, while "1,5" makes parseDouble throw.
        String text = salePrice.getText().toString().trim();
        try {
            price.setSalePrice(TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text));
        } catch (NumberFormatException e) {
            salePrice.setError(Localizer.getInstance().getString(R.string.price));
            // A price created above stays in the price field even though null is returned.
            return null;
        }
        price.setTaxIncluded(taxIncluded.isChecked());
        price.setCenterTaxId(taxGroupId);
        price.setServiceId(serviceId);
        return price;
    }
}
