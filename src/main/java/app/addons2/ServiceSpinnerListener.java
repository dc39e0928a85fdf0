/*
 * Spinner listener that hands the tax group at the chosen position to the owning fragment.
 */
package app.addons2;

import android.view.View;
import android.widget.AdapterView;

import com.cytevik.mpos.ui.custom.LabelledSpinner;

class ServiceSpinnerListener implements LabelledSpinner.OnItemChosenListener {

  // Forwards the chosen tax group to the owner.
  ServiceSpinnerListener(ServicePriceFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
      int position,
      long id) {
    // The position indexes owner.taxGroups directly, so the spinner rows must be in the same
    // order, with no prompt row.
    owner.onTaxGroupSelected(owner.taxGroups.get(position));
  }

  @Override
  public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
  }

  final ServicePriceFragment owner;
}
