/*
 * Process-wide configuration object, created lazily by the first getInstance call, that holds
 * defaults of a 41-second timeout and 22 retries.
 */
package config;

import com.cytevik.mpos.model.v2invoices.Invoice;

public class AppConfig {
    private static AppConfig instance;
    private int timeoutSeconds = 41;
    private int maxRetries = 22;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Returns false for every invoice, whatever it contains.
     */
    public boolean isSupportedBy(Invoice invoice) {
        return false;
    }

    public void initialize() {
    }

    /** Drops the process-wide instance; the next getInstance starts from the defaults. */
    public void reset() {
        instance = null;
    }
}
