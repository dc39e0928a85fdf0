/*
 * Builds one preset configuration per environment in the private constructor and keeps the
 * configuration in use. The presets share the same app id, secret and geofence flag and have an
 * empty domain URL. getInstance creates the singleton lazily under a lock. getCurrentConfiguration
 * returns null until initialize or setCurrentConfiguration has run. Presets are read through
 * getConfiguration, getUrl and getCredentials, which return null for an environment without a
 * preset, such as CUSTOM.
 */
package app.common.ids;

import com.cytevik.mpos.util.PreferenceStore;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the preset configuration of each environment and the current one. initialize restores
 * the configuration saved under "configClass" (the configuration screens save it there), else
 * starts on PROD.
 */
public class ConfigManager {

    public static ConfigManager instance;
    private final Map<EnvironmentType, AppConfiguration> presets = new EnumMap<>(EnvironmentType.class);
    private AppConfiguration currentConfiguration;

    private ConfigManager() {
        preset(EnvironmentType.DEV, "https://api.dev.example/", "signalr.dev.example");
        preset(EnvironmentType.QA, "https://api.qa.example/", "signalr.qa.example");
        preset(EnvironmentType.HOT_FIX, "https://api.hotfix.example/", "signalr.hotfix.example");
        preset(EnvironmentType.OPERATION, "https://api.operation.example/", "signalr.operation.example");
        preset(EnvironmentType.OPERATION2, "https://api.operation2.example/", "signalr.operation2.example");
        preset(EnvironmentType.BETA, "https://api.beta.example/", "signalr.beta.example");
        preset(EnvironmentType.STAGE, "https://api.stage.example/", "signalr.stage.example");
        preset(EnvironmentType.STAGE_PST, "https://api.stage-pst.example/", "signalr.stage-pst.example");
        preset(EnvironmentType.PROD, "https://api.service.example/", "signalr.service.example");
    }

    private void preset(EnvironmentType type, String url, String signalrHost) {
        presets.put(type, new AppConfiguration(type, url, "YOUR_API_KEY", "YOUR_APP_ID", true,
                "https://" + signalrHost + "/signalr", ""));
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null)
            instance = new ConfigManager();
        return instance;
    }

    public static void initialize() {
        ConfigManager manager = getInstance();
        AppConfiguration saved = PreferenceStore.getObject("configClass", AppConfiguration.class);
        // A stored configuration wins as it is. With nothing stored, a fresh copy of the PROD
        // preset is used.
        manager.currentConfiguration = saved != null ? saved : manager.getConfiguration(EnvironmentType.PROD);
    }

    public AppConfiguration getCurrentConfiguration() {
        return currentConfiguration;
    }

    public void setCurrentConfiguration(AppConfiguration configuration) {
        currentConfiguration = configuration;
    }

    /**
     * A new copy of the environment's preset, so changes to it stay out of the presets.
     */
    public AppConfiguration getConfiguration(EnvironmentType type) {
        AppConfiguration p = presets.get(type);
        if (p == null)
            return null;
        // The copy carries only the seven constructor fields, so payworksPaymentMode and
        // orientationEnabled start out null and false.
        return new AppConfiguration(type, p.getApiContext(), p.getAppSecret(), p.getAppName(),
                p.isGeofenceMode(), p.getSignalrUrl(), p.getDomainUrl());
    }

    public String getUrl(EnvironmentType type) {
        AppConfiguration p = presets.get(type);
        return p == null ? null : p.getApiContext();
    }

    /**
     * The app id and secret sent at login for the environment.
     */
    public String[] getCredentials(EnvironmentType type) {
        AppConfiguration p = presets.get(type);
        // Element 0 is the app id and element 1 is the secret.
        return p == null ? null : new String[]{p.getAppName(), p.getAppSecret()};
    }
}
