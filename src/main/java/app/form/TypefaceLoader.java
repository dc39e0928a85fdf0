/*
 * Loads typefaces from the app's assets and caches them by path in a shared map, with lookup and
 * loading synchronized on that map. A failed load is logged and returns null.
 */
package app.form;

import android.content.Context;
import android.graphics.Typeface;

import com.cytevik.mpos.util.AppLog;

import java.util.HashMap;
import java.util.Map;

public class TypefaceLoader {
	private static final Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	public static Typeface getTypeface(Context context, String fontPath) {
		synchronized (typefaceCache) {
            // Failed loads are never stored, so each later call for that path tries the load
            // again.
            if (typefaceCache.get(fontPath) == null) {
                try {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
                    typefaceCache.put(fontPath, tf);
                    AppLog.info("FontPath: " + fontPath + " | " + tf.toString());
                } catch (final Exception e) {
                    AppLog.error("Typeface not loaded");
                    return null;
                }
            }
        }
        return typefaceCache.get(fontPath);
    }

}
