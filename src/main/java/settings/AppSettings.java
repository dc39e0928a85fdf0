package settings;

import app.settings.model.OrgSettings;

/**
 * The settings the session holds for the whole app: the organisation settings and the feature
 * switches.
 */
public class AppSettings {

    private OrgSettings orgSettings;
    private FeatureSettings featureSettings;

    public OrgSettings getOrgSettings() {
        return orgSettings;
    }

    public FeatureSettings getFeatureSettings() {
        return featureSettings;
    }
}
