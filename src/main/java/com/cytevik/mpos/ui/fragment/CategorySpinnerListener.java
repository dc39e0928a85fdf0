/*
 * Forwards a category chosen in a labelled spinner to the owning ServiceDetailsFragment's action
 * listener, using the chosen position to index the fragment's categoryList.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cytevik.mpos.ui.custom.LabelledSpinner;

class  CategorySpinnerListener implements LabelledSpinner.OnItemChosenListener {
    final ServiceDetailsFragment serviceDetailsFragment;

    CategorySpinnerListener(ServiceDetailsFragment serviceDetailsFragment) {
        this.serviceDetailsFragment = serviceDetailsFragment;
    }

    @Override
    public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
        serviceDetailsFragment.serviceDetailsActionListener.
                onCategorySelected(serviceDetailsFragment.categoryList.get(position), serviceDetailsFragment.updateSubCategory);
        serviceDetailsFragment.updateSubCategory = false;
    }

    @Override
    public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

    }
}
