/*
 * Builds a payload holding a ksn string and an encrypted string that sits inside a small holder
 * object, so the JSON shape puts the encrypted value one level down, under data.
 */
package io.mpos.shared.processors.payworks.services.response.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Jackson drops a null data or ksn from its output; this annotation is on the outer class only,
 * not on DataHolder.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BackendSessionAuthenticationAccessoryServicePayloadDTO {

    DataHolder data;
    String ksn;

    /**
     * Wraps encrypted in a new DataHolder even when encrypted is null, so data is never null right
     * after this constructor.
     */
    public BackendSessionAuthenticationAccessoryServicePayloadDTO(String encrypted, String ksn) {
        this.data = new DataHolder(encrypted);
        this.ksn = ksn;
    }

    public DataHolder getData() {
        return data;
    }

    public String getKsn() {
        return ksn;
    }

    public void setData(DataHolder data) {
        this.data = data;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public BackendSessionAuthenticationAccessoryServicePayloadDTO() {
        super();
    }

    /**
     * Its public getter and setter expose encrypted as the only property of the nested data
     * object.
     */
    static class DataHolder {
        String encrypted;

        public DataHolder(String encrypted) {
            this.encrypted = encrypted;
        }

        public String getEncrypted() {
            return encrypted;
        }

        public void setEncrypted(String encrypted) {
            this.encrypted = encrypted;
        }

        public DataHolder() {

        }
    }
}
