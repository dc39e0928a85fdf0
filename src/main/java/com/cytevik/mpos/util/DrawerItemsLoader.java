/*
 * Builds the navigation drawer list by parsing a JSON asset of items and keeping each item only if
 * the permission or session check tied to its name passes. Names are matched by lower-cased
 * substring and checked in a fixed order. A name that contains none of the checked words is always
 * kept.
 */
package com.cytevik.mpos.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.NavigationModelItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.AppSession;

@Instrumented
public class DrawerItemsLoader {

    public static List<NavigationModelItem> loadDrawerItems() {
        Type navItemListType = new TypeToken<List<NavigationModelItem>>() {
        }.getType();

        String guestsListJson = JsonUtils.loadJSONFromAsset(JsonUtils.DRAWER_ITEM_FILE);
        List<NavigationModelItem> navItemList = GsonInstrumentation.fromJson(new Gson(),guestsListJson, navItemListType);
        List<NavigationModelItem> itemList = new ArrayList<>();

        // The order of the branches matters. A name containing both "guests" and "pos" is judged
        // only by the guests rule. A null item name throws here.
        for (NavigationModelItem item : navItemList) {
            if (item.getItemName().toLowerCase().contains("guests")) {
                // The item is added and then removed again when canBookNow is true. So a guests
                // item stays in the list only when the appointment book is usable and canBookNow
                // is false.
                if (RoleManager.AppointmentPermissions.canUseAppointmentBook()) {
                    itemList.add(item);
                    if (AppSession.getInstance().canBookNow()) {
                        itemList.remove(item);
                    }
                }
            } else if (item.getItemName().toLowerCase().contains("pos")) {
                AppLog.info("navigation checkout permission :  "+RoleManager.AppointmentPermissions.canUseAppointmentBook());
                AppLog.info("navigation country access :  "+CommonUtils.hasFullSettingsAccess());
                if (CommonUtils.hasFullSettingsAccess()) {
                    itemList.add(item);
                }
            } else if (item.getItemName().toLowerCase().contains("connect")) {
                if (AppSession.getInstance().isStaffReady()) {
                    itemList.add(item);
                }
            } else if (item.getItemName().toLowerCase().contains("cytevik_university")) {
                if (CommonUtils.isFeatureEnabled()) {
                    itemList.add(item);
                }
            } else {
                itemList.add(item);
            }
        }
        // Logs the parsed list and then the filtered list, so a dropped item can be found by
        // comparing the two.
        AppLog.info("" + Arrays.toString(navItemList.toArray()));
        AppLog.info("" + Arrays.toString(itemList.toArray()));
        return itemList;
    }
}
