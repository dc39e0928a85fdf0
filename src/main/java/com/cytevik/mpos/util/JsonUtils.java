/*
 * Reads a file from the application's assets into a UTF-8 string and returns null on any
 * IOException. The two constants name asset files that are read this way.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.application.MposApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonUtils {
    public static final String DRAWER_ITEM_FILE = "drawer_items.json";
    public static final String PAYMENT_ITEM_FILE = "payment_item.json";

    public static String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = MposApplication.getInstance().getAssets().open(fileName);

            // available() is only a size hint, so the loop reads until -1. The output buffer
            // starts at 32 bytes or more and grows as needed.
            int size = is.available();

            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 32));
            byte[] buffer = new byte[8192];

            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }

            is.close();

            json = new String(out.toByteArray(), "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
