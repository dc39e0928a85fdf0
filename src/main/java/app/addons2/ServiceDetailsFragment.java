/*
 * Builds its form in code and fills it from three inputs that can come in any order: categories
 * through setCategories, sub-categories through showCategories and the service through
 * setServiceDetail. showServiceDetail runs after each and does nothing until both the service and
 * the views exist. Spinner choices are matched by id against the loaded lists, and save turns the
 * chosen positions back into ids before passing the result, wrapped in ServiceDetailsPrices, to
 * the host through submitService.
 */
package app.addons2;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytevik.mpos.ui.custom.LabelledSpinner;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

/**
 * The details tab of the service editor: name, code, duration, recovery time, category and
 * sub-category. Choosing a category (StaffSpinnerListener) asks the host for its sub-categories;
 * save hands the entered details to the host.
 */
public class ServiceDetailsFragment extends Fragment {

    public interface ServiceDetailsListener {
        void onServiceUpdate(CategoryItem selectedService, boolean isDateChanged);

        void submitService(ServiceDetailsPrices servicePrice);
    }

    ServiceDetailsListener listener;
    List<CategoryItem> categories = new ArrayList<>();
    /** The next category choice applies the service's own sub-category. */
    boolean isFirstSelection = true;
    private EditText name;
    private EditText code;
    private EditText duration;
    private EditText recoveryTime;
    private LabelledSpinner categorySpinner;
    private Spinner subCategorySpinner;
    private List<CategoryItem> subCategories = new ArrayList<>();
    private ServiceInfo serviceDetail;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // ServiceDetailsListener.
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
        categorySpinner = new LabelledSpinner(getContext(), null);
        subCategorySpinner = new Spinner(getContext());
        content.addView(categorySpinner);
        content.addView(subCategorySpinner);
        categorySpinner.setOnItemChosenListener(new StaffSpinnerListener(this));
        // The spinners are filled before showServiceDetail runs, so the positions it selects refer
        // to items already in them.
        showCategorySpinner();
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

    /**
     * Order is kept, so position i in a spinner is item i in its list; indexOf and save rely on
     * this.
     */
    private static ArrayList<String> names(List<CategoryItem> items) {
        ArrayList<String> names = new ArrayList<>();
        for (CategoryItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private void showCategorySpinner() {
        if (categorySpinner != null) {
            categorySpinner.setItemsArray(names(categories));
        }
    }

    private void showSpinner(Spinner spinner, List<CategoryItem> items) {
        if (spinner == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names(items));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * For ids "a", "b" a search for "b" gives 1 and one for "c" gives -1, after which callers
     * leave the selection as it is.
     */
    private static int indexOf(List<CategoryItem> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The center's categories; choosing one asks the host for its sub-categories.
     */
    public void setCategories(CategoryResponse model) {
        // Replacing the list changes what each position means, which is why showServiceDetail
        // reselects the category by id.
        categories = model.getCategories();
        showCategorySpinner();
        showServiceDetail();
    }

    /**
     * The sub-categories of the chosen category; on the first choice the service's own
     * sub-category is selected.
     */
    public void showCategories(CategoryResponse model, boolean serviceChanged) {
        subCategories = model.getCategories();
        showSpinner(subCategorySpinner, subCategories);
        // Only when serviceChanged is true is the service's stored sub-category restored;
        // otherwise the new adapter leaves the spinner on its first item.
        if (serviceChanged && serviceDetail != null && indexOf(subCategories, serviceDetail.getSubCategoryId()) >= 0) {
            subCategorySpinner.setSelection(indexOf(subCategories, serviceDetail.getSubCategoryId()));
        }
    }

    public void setServiceDetail(ServiceInfo serviceDetail) {
        this.serviceDetail = serviceDetail;
        isFirstSelection = true;
        showServiceDetail();
    }

    private void showServiceDetail() {
        // name stands for all the views, since onCreateView creates them together; null means none
        // exist yet.
        if (serviceDetail == null || name == null) {
            return;
        }
        name.setText(serviceDetail.getName());
        code.setText(serviceDetail.getCode());
        duration.setText(String.valueOf(serviceDetail.getDuration()));
        recoveryTime.setText(String.valueOf(serviceDetail.getRecoveryTime()));
        // A result of -1 means the id is not in the loaded list, so the spinner is left on its
        // current item.
        if (indexOf(categories, serviceDetail.getCategoryId()) >= 0) {
            categorySpinner.setSelection(indexOf(categories, serviceDetail.getCategoryId()));
        }
        if (indexOf(subCategories, serviceDetail.getSubCategoryId()) >= 0) {
            subCategorySpinner.setSelection(indexOf(subCategories, serviceDetail.getSubCategoryId()));
        }
    }

    /**
     * Sends the entered details; a service being edited keeps its id.
     */
    public void save() {
        // Editing changes the same ServiceInfo object that setServiceDetail received.
        ServiceInfo info = serviceDetail != null ? serviceDetail : new ServiceInfo();
        info.setName(name.getText().toString().trim());
        info.setCode(code.getText().toString().trim());
        info.setDuration(toInt(duration));
        info.setRecoveryTime(toInt(recoveryTime));
        // An empty list leaves the category id untouched: an edited service keeps its own and a
        // new one gets none.
        if (!categories.isEmpty()) {
            info.setCategoryId(categories.get(categorySpinner.getSpinner().getSelectedItemPosition()).getId());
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
        // A blank field gives 0 and "45" gives 45; text beyond int range, such as "3000000000",
        // makes parseInt throw NumberFormatException.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
