/*
 * Supplies display labels from a CustomLabels source, falling back to fixed defaults. Each getter
 * uses the source's label unless there is no source or the label is null or blank, and it logs the
 * label it returns. For example, a blank SSG label gives "SSG".
 */
package app.session;

import com.cytevik.mpos.model.CustomLabels;
import com.cytevik.mpos.util.StringUtils;
import com.cytevik.mpos.util.AppLog;

/**
 * Singleton holding service label from CustomLabels.
 */
public class ServiceLabels {

    private static final ServiceLabels instance = new ServiceLabels();
    private CustomLabels source;

    private ServiceLabels() {}

    public static ServiceLabels getInstance() {
        return instance;
    }

    public String getServiceLabel() {
        String label = (source != null) ? source.getSSGLabel() : null;
        if (StringUtils.isNullOrBlank(label))
            label = "SSG";
        AppLog.info(label);
        return label;
    }

    public String getTipsLabel() {
        String label = (source != null) ? source.getTipsLabel() : null;
        if (StringUtils.isNullOrBlank(label))
            label = "Tips";
        AppLog.info(label);
        return label;
    }

    /**
     * A null source is accepted and makes both getters use their defaults.
     */
    public void setSource(CustomLabels labels) {
        this.source = labels;
    }
}
