/*
 * Checks that Localizer takes texts from the localization file in the app's private storage, named
 * by Localizer.FILE_NAME, once it reads that file after clear(), and otherwise falls back to the
 * app's bundled strings or, for localize, to the key itself.
 */
package resources2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Texts come from the downloaded localization file where it has them, else from the app's strings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizerTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        new PreferenceUtil.Builder().setContext(context).setEnabled(true).build();
        // Cleared before each test so texts read by an earlier test are not kept.
        Localizer.get().clear();
    }

    @Test
    public void downloadedTextsReplaceTheBundledOnesAfterClear() throws Exception {
        assertEquals("OK", Localizer.getInstance().getString(R.string.ok));

        try (FileOutputStream out = context.openFileOutput(Localizer.FILE_NAME, Context.MODE_PRIVATE)) {
            out.write("{\"ok\":\"D'accord\",\"Pending\":\"En attente\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Writing the file alone changes nothing: the texts read before stay in use until clear().
        assertEquals("OK", Localizer.getInstance().getString(R.string.ok));
        Localizer.get().clear();

        // After clear() the file's entry under the resource's name ok wins over the bundled OK.
        assertEquals("D'accord", Localizer.getInstance().getString(R.string.ok));
        // please_wait has no entry in the file, so the bundled text is used.
        assertEquals("Please wait", Localizer.get().getString(R.string.please_wait));
        assertEquals("En attente", Localizer.getInstance().localize("Pending"));
        // A key missing from the file comes back unchanged.
        assertEquals("Closed", Localizer.getInstance().localize("Closed"));
    }
}
