/*
 * Gson model that maps the JSON key SubscriberId onto organizationId, which is written only
 * through a setter.
 */
package app.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class which holds the organization ID.
 */
@SuppressWarnings("unused")
    public class SubscriberInfo {

    @SerializedName("SubscriberId")
        private String organizationId;

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }
    }
