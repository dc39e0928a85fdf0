/*
 * Supplies the display labels for tips and SSG from a Labels object set through setLabels, falling
 * back to fixed defaults. One eagerly created instance is shared through getInstance.
 */
package com.cytevik.mpos.application;

import com.cytevik.mpos.model.Labels;
import com.cytevik.mpos.util.StringUtils;
import com.cytevik.mpos.util.Trace;

public class LabelManager {

    private static final LabelManager ourInstance = new LabelManager();

    private Labels labels;

    public static final String TIP_DEFAULT_LABEL = "Tips";
    private static final String SSG_DEFAULT_LABEL = "SSG";

    private LabelManager() {
    }

    public static LabelManager getInstance() {
        return ourInstance;
    }

    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    /**
     * Returns the stored tips label, or Tips when no labels are set or the value is null or blank.
     */
    public String getTipsLabel() {
        String tipsLabel = labels != null ? labels.getTipsLabel() : null;
        if (StringUtils.isNullOrBlank(tipsLabel)) {
            tipsLabel = TIP_DEFAULT_LABEL;
        }
        Trace.d(tipsLabel);
        return tipsLabel;
    }

    /**
     * Applies the same fallback to the SSG label, defaulting to SSG.
     */
    public String getSSGLabel() {
        String tipsLabel = labels != null ? labels.getSSGLabel() : null;
        if (StringUtils.isNullOrBlank(tipsLabel)) {
            tipsLabel = SSG_DEFAULT_LABEL;
        }
        Trace.d(tipsLabel);
        return tipsLabel;
    }
}
