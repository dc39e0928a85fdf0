package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A model class which holds subscriber's profile
 */
@SuppressWarnings("unused")
    public class SubscriberProfile {
        /**
         * Key case differs per field (ProviderId, Name versus level, enrolled); Gson matches
         * SerializedName exactly, so each must stay as the JSON sends it.
         */
        @Expose
        @SerializedName("ProviderId")
        private String providerId;
    @Expose
    @SerializedName("Credentials")
    private IntegrationSettings credentials;
    @Expose
    @SerializedName("SubscriberId")
    private String subscriberId;
    @Expose
    @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("level")
        private Integer level;
        @Expose
        @SerializedName("Active")
        private Boolean active;
        @Expose
        @SerializedName("enrolled")
        private Boolean enrolled;

        /**
         * Gets active
         *
         * @return value of active, false when not set
         */
        public Boolean getActive() {
            return active != null ? active : false;
        }

        /**
         * May return null; unlike getActive and getEnrolled it has no default.
         */
        public IntegrationSettings getCredentials(){
            return credentials;
        }

        /**
         * Gets enrolled
         *
         * @return value of enrolled, false when not set
         */
        public Boolean getEnrolled() {
            return enrolled != null ? enrolled : false;
        }
    }
