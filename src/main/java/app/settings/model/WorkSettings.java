/*
 * Gson model with a primitive flag for primary work tasks. Because the fields are primitive, a
 * missing key leaves them false rather than null.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class WorkSettings {

    @Expose
    @SerializedName("id")
    private boolean id;

    public boolean isPrimaryWorkTaskEnabled() {
        return isPrimaryWorkTaskEnabled;
    }

    @Expose
    @SerializedName("is_primary_work_task_enabled")
    private boolean isPrimaryWorkTaskEnabled;

}
