/*
 * Describes the outcome of an accessory update as one object: an encryption part plus firmware,
 * software and configuration parts that all share a single component type. Each component part
 * carries an updated flag, a server version and an array of items, and each item is a name,
 * version, hash and signature record. The outer object is filled either all at once by the
 * four-argument constructor or piece by piece through the empty constructor and setters. Getters
 * return the stored references without copying them.
 */
package io.mpos.shared.processors.payworks.services.response.dto;

public class BackendNotifyAccessoryWasUpdatedServicePayloadDTO {

    private EncryptionInformationDTO encryption;
    private ComponentInformationDTO firmware;
    private ComponentInformationDTO software;
    private ComponentInformationDTO configuration;


    /**
     * Stores each argument as given; any of them may be null, and nothing checks that firmware,
     * software and configuration are distinct objects.
     */
    public BackendNotifyAccessoryWasUpdatedServicePayloadDTO(EncryptionInformationDTO encryption, ComponentInformationDTO firmware, ComponentInformationDTO software, ComponentInformationDTO configuration) {
        this.encryption = encryption;
        this.firmware = firmware;
        this.software = software;
        this.configuration = configuration;
    }


    public ComponentInformationDTO getConfiguration() {
        return this.configuration;
    }

    public EncryptionInformationDTO getEncryption() {
        return this.encryption;
    }

    public ComponentInformationDTO getFirmware() {
        return this.firmware;
    }

    public ComponentInformationDTO getSoftware() {
        return this.software;
    }

    public void setConfiguration(ComponentInformationDTO configuration) {
        this.configuration = configuration;
    }

    public void setEncryption(EncryptionInformationDTO encryption) {
        this.encryption = encryption;
    }

    public void setFirmware(ComponentInformationDTO firmware) {
        this.firmware = firmware;
    }

    public void setSoftware(ComponentInformationDTO software) {
        this.software = software;
    }

    public BackendNotifyAccessoryWasUpdatedServicePayloadDTO() {
    }

    /**
     * Serves as the element type of ComponentInformationDTO.items for all three components, not
     * only for configuration. It has only the four-argument constructor and no empty one.
     */
    public static class ConfigurationInformationDTO {
        private String name;

        private String version;

        private String hash;

        private String signature;

        public ConfigurationInformationDTO(String name, String version, String hash, String signature) {
            this.name = name;
            this.version = version;
            this.hash = hash;
            this.signature = signature;
        }

        public String getHash() {
            return this.hash;
        }

        public String getName() {
            return this.name;
        }

        public String getSignature() {
            return this.signature;
        }

        public String getVersion() {
            return this.version;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setVersion(String version) {
            this.version = version;
        }


    }

    /**
     * The empty constructor leaves available null and updated false, which is the boolean default.
     */
    public static class EncryptionInformationDTO {
        private String[] available;
        private boolean updated;

        public EncryptionInformationDTO() {

        }

        /**
         * Returns the stored array itself, so element changes made by the caller show up in this
         * object.
         */
        public String[] getAvailable() {
            return available;
        }

        public boolean isUpdated() {
            return updated;
        }

        public void setAvailable(String[] available) {
            this.available = available;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }
    }

    /**
     * Shared by firmware, software and configuration in the outer payload; a fresh instance has
     * null items, null serverVersion and updated set to false.
     */
    public static class ComponentInformationDTO {
        private ConfigurationInformationDTO[] items;
        private String serverVersion;
        private boolean updated;


        public ComponentInformationDTO() {

        }

        public ConfigurationInformationDTO[] getItems() {
            return items;
        }

        public String getServerVersion() {
            return serverVersion;
        }

        public boolean isUpdated() {
            return updated;
        }

        /**
         * Keeps the caller's array reference, which may be null or empty.
         */
        public void setItems(ConfigurationInformationDTO[] items) {
            this.items = items;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }
    }
}
