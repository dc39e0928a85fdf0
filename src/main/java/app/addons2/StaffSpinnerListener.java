/*
 * Spinner listener that reports the category at the chosen position to the owner's listener.
 */
package app.addons2;

import android.view.View;
import android.widget.AdapterView;

import com.cytevik.mpos.ui.custom.LabelledSpinner;

class StaffSpinnerListener implements LabelledSpinner.OnItemChosenListener
  {
  // A simple listener to get notification of new category selections.
  StaffSpinnerListener(ServiceDetailsFragment owner)
  {
  this.owner = owner;
  }
  @Override
  public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
      int position, long id)
  {
  // The flag is passed as the owner holds it and then cleared, so only the first choice can report
  // true; later choices report false.
  owner.listener.onServiceUpdate(owner.categories.get(position), owner.isFirstSelection);
  owner.isFirstSelection = false;
  }
  @Override
  public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView)
  {
  }
  final ServiceDetailsFragment owner;
};
