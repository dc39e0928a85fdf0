/*
 * Builds the navigation drawer list by parsing the drawer items asset with Gson, then filtering
 * the items by permission and app flags. Names are matched by lower-cased substring in a fixed
 * order: guests, then pos, then connect, and any other item is kept. Because of this order, a name
 * containing both "guests" and "pos" is checked only by the guests rule.
 */
package com.cytevik.mpos.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.NavigationModelItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationItemBuilder {
    public static List<NavigationModelItem> getDrawerItems() {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // NavigationModelItem objects instead of maps.
        Type listType = new TypeToken<List<NavigationModelItem>>() {
        }.getType();
        String navItems = JsonUtils.loadJSONFromAsset(JsonUtils.DRAWER_ITEM_FILE);
        List<NavigationModelItem> items = new Gson().fromJson(navItems, listType);
        List<NavigationModelItem> navigationModelItemListFinal = new ArrayList<>();

        for (NavigationModelItem item : items) {
            // A guests item survives only when canDoCheckout() is true and guest data is not
            // blocked; otherwise it is added and removed again, which leaves it out.
            if (item.getItemName().toLowerCase().contains("guests")) {
                if (RoleManager.Appointments.canDoCheckout()) {
                    navigationModelItemListFinal.add(item);
                    if (AppGlobals.getInstance().isBlockGuestData()) {
                        navigationModelItemListFinal.remove(item);
                    }
                }
            } else if (item.getItemName().toLowerCase().contains("pos")) {
                Trace.d("navigation checkout permission :  " + RoleManager.Appointments.canDoCheckout());
                Trace.d("navigation country access :  " + Utilities.isPosEnabled());
                if (Utilities.isPosEnabled()) {
                    navigationModelItemListFinal.add(item);
                }
            } else if (item.getItemName().toLowerCase().contains("connect")) {
                // A connect item is kept only while enableConnect() returns true.
                if (AppGlobals.getInstance().enableConnect())
                    navigationModelItemListFinal.add(item);

            } else {
                navigationModelItemListFinal.add(item);
            }
        }
        Trace.d("" + Arrays.toString(items.toArray()));
        Trace.d("" + Arrays.toString(navigationModelItemListFinal.toArray()));
        return navigationModelItemListFinal;
    }
}
