package config;

import com.cytevik.mpos.model.CenterFeatureSettings;

import app.session.AppSession;

/**
 * The center's settings as the session last loaded them (the center's Settings request): which of
 * the new (V2) screens the center has turned on. Before the settings are loaded every feature is
 * off.
 */
public class AppConfigManager {
    private static final AppConfigManager instance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return new Settings(AppSession.getInstance().getCenterFeatureSettings());
    }

    public static class Settings {
        private final Features features;

        Settings(CenterFeatureSettings center) {
            features = new Features(center);
        }

        public Features getFeatures() {
            return features;
        }
    }

    public static class Features {
        private final CenterFeatureSettings center;

        Features(CenterFeatureSettings center) {
            this.center = center;
        }

        public boolean isAppointmentV2Enabled() {
            return center != null && center.isEnableAppointmentV2();
        }

        public boolean isPosV2Enabled() {
            return center != null && center.isEnablePointOfSaleV2InDevice();
        }

        public boolean isGuestProfileV2Enabled() {
            return center != null && center.isEnableGuestProfileV2();
        }
    }
}
