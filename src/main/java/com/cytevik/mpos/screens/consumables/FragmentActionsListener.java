/*
 * Callbacks from a consumables search screen: done or add with the checked products, or close.
 */
package com.cytevik.mpos.screens.consumables;

import java.util.List;

public interface FragmentActionsListener {


    void doneViewClicked(List<DisplayModelProduct> checkedProductList);

    void addViewClicked(List<DisplayModelProduct> checkedProductList);

    void closeViewClickedFromSearchScreen();



}
