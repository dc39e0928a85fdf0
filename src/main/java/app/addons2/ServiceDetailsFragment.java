package app.addons2;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.ServiceDetailsPrices;
import com.cytevik.mpos.model.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

/**
 * The details tab of the service editor: name, code, duration, recovery time, category and
 * sub-category. Picking a category asks the host for its sub-categories; save hands the entered
 * details to the host.
 */
public class ServiceDetailsFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    public interface ServiceDetailsListener {
        void onServiceUpdate(CategoryItem selectedService, boolean isDateChanged);

        void submitService(ServiceDetailsPrices servicePrice);
    }

    private ServiceDetailsListener listener;
    private EditText name;
    private EditText code;
    private EditText duration;
    private EditText recoveryTime;
    private Spinner categorySpinner;
    private Spinner subCategorySpinner;
    private List<CategoryItem> categories = new ArrayList<>();
    private List<CategoryItem> subCategories = new ArrayList<>();
    private String loadedCategoryId;
    private ServiceInfo serviceDetail;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ServiceDetailsListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        name = addField(content, R.string.service_name, InputType.TYPE_CLASS_TEXT);
        code = addField(content, R.string.service_code, InputType.TYPE_CLASS_TEXT);
        duration = addField(content, R.string.duration, InputType.TYPE_CLASS_NUMBER);
        recoveryTime = addField(content, R.string.service_recovery_time, InputType.TYPE_CLASS_NUMBER);
        categorySpinner = new Spinner(getContext());
        subCategorySpinner = new Spinner(getContext());
        content.addView(categorySpinner);
        content.addView(subCategorySpinner);
        categorySpinner.setOnItemSelectedListener(this);
        showSpinner(categorySpinner, categories);
        showSpinner(subCategorySpinner, subCategories);
        showServiceDetail();
        return content;
    }

    private EditText addField(LinearLayout content, int hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(Localizer.getInstance().getString(hint));
        field.setInputType(inputType);
        content.addView(field);
        return field;
    }

    private void showSpinner(Spinner spinner, List<CategoryItem> items) {
        if (spinner == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (CategoryItem item : items) {
            names.add(item.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void select(Spinner spinner, List<CategoryItem> items, String id) {
        for (int i = 0; spinner != null && i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * The center's categories. The host loads the first one's sub-categories until a service or
     * a pick names another.
     */
    public void setCategories(CategoryResponse model) {
        categories = model.getCategories();
        loadedCategoryId = categories.get(0).getId();
        showSpinner(categorySpinner, categories);
        showServiceDetail();
    }

    /**
     * The sub-categories of the picked category; unless the category was changed from the
     * service's own, the service's sub-category is selected.
     */
    public void showCategories(CategoryResponse model, boolean serviceChanged) {
        subCategories = model.getCategories();
        showSpinner(subCategorySpinner, subCategories);
        if (!serviceChanged && serviceDetail != null) {
            select(subCategorySpinner, subCategories, serviceDetail.getSubCategoryId());
        }
    }

    public void setServiceDetail(ServiceInfo serviceDetail) {
        this.serviceDetail = serviceDetail;
        showServiceDetail();
    }

    private void showServiceDetail() {
        if (serviceDetail == null || name == null) {
            return;
        }
        name.setText(serviceDetail.getName());
        code.setText(serviceDetail.getCode());
        duration.setText(String.valueOf(serviceDetail.getDuration()));
        recoveryTime.setText(String.valueOf(serviceDetail.getRecoveryTime()));
        select(categorySpinner, categories, serviceDetail.getCategoryId());
        select(subCategorySpinner, subCategories, serviceDetail.getSubCategoryId());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CategoryItem category = categories.get(position);
        if (!category.getId().equals(loadedCategoryId)) {
            loadedCategoryId = category.getId();
            listener.onServiceUpdate(category, serviceDetail == null || !category.getId().equals(serviceDetail.getCategoryId()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sends the entered details; a service being edited keeps its id.
     */
    public void save() {
        ServiceInfo info = serviceDetail != null ? serviceDetail : new ServiceInfo();
        info.setName(name.getText().toString().trim());
        info.setCode(code.getText().toString().trim());
        info.setDuration(toInt(duration));
        info.setRecoveryTime(toInt(recoveryTime));
        if (!categories.isEmpty()) {
            info.setCategoryId(categories.get(categorySpinner.getSelectedItemPosition()).getId());
        }
        if (!subCategories.isEmpty()) {
            info.setSubCategoryId(subCategories.get(subCategorySpinner.getSelectedItemPosition()).getId());
        }
        ServiceDetailsPrices details = new ServiceDetailsPrices();
        details.setServiceDetails(info);
        listener.submitService(details);
    }

    private int toInt(EditText field) {
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
