package resources2;

import android.content.Context;
import android.content.res.Resources;

import com.cytevik.mpos.util.PreferenceUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's texts in the language the server chose. LocalizationManager downloads a JSON object of
 * string-resource names to texts into FILE_NAME; a text found there replaces the bundled string
 * of that name, any other string comes from the app's resources. clear drops the loaded texts so
 * that the next get reads the file again.
 */
public class Localizer {

    public static final String FILE_NAME = "localization_strings.json";

    private static Localizer instance;
    private final Context context;
    private final Map<String, String> texts = new HashMap<>();

    private Localizer(Context context) {
        this.context = context;
        load();
    }

    public static synchronized Localizer get() {
        if (instance == null)
            instance = new Localizer(PreferenceUtil.getContext());
        return instance;
    }

    public static Localizer getInstance() {
        return get();
    }

    public static Localizer instance() {
        return get();
    }

    public void clear() {
        synchronized (Localizer.class) {
            instance = null;
        }
    }

    private void load() {
        try (InputStream in = context.openFileInput(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1)
                out.write(buf, 0, n);
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                texts.put(key, json.optString(key));
            }
        } catch (Exception e) {
            // No downloaded file, or one that doesn't parse: the bundled strings are used.
        }
    }

    public String getString(int resId) {
        Resources res = context.getResources();
        String text = texts.get(res.getResourceEntryName(resId));
        return text != null ? text : res.getString(resId);
    }

    public String getString(int resId, Object... args) {
        return String.format(getString(resId), args);
    }

    public String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public String format(int resId, Object... args) {
        return getString(resId, args);
    }

    public String getStringFormat(int resId, Object... args) {
        return getString(resId, args);
    }

    public String get(int resId) {
        return getString(resId);
    }

    /**
     * The text stored under a resource name: the downloaded one, else the bundled string of that
     * name, else the key itself.
     */
    public String getStringByKey(String key) {
        String text = texts.get(key);
        if (text != null)
            return text;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    /**
     * A server-sent text in the chosen language when the downloaded texts hold it, else as sent.
     */
    public String localize(String text) {
        String localized = text == null ? null : texts.get(text);
        return localized != null ? localized : text;
    }

    public String translate(String text) {
        return localize(text);
    }
}
