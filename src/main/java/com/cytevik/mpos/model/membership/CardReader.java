/*
 * Describes one card reader in a card reader list reply, with Gson mapping PascalCase keys onto
 * camelCase fields. Every numeric and flag field is a boxed Integer or Boolean, so a key missing
 * from the JSON leaves null. Unboxing that null into an int or boolean throws
 * NullPointerException. The nested ProcessorSettings carries the option flags for the reader's
 * processor.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardReader {

    /**
     * Boxed Integer, so compare ids with equals rather than ==. Integer caching covers only -128
     * to 127, so two separately boxed values of 1000 are not == to each other.
     */
    @SerializedName("CardReaderPK")
    @Expose
    private Integer cardReaderPK;
    @SerializedName("SubscriberId")
    @Expose
    private String subscriberId;
    @SerializedName("ProcessorId")
    @Expose
    private String processorId;
    @SerializedName("CardReaderName")
    @Expose
    private String cardReaderName;
    /**
     * Source and ReaderSource arrive as two separate integer codes and are stored unchanged.
     */
    @SerializedName("Source")
    @Expose
    private Integer source;
    @SerializedName("ReaderSource")
    @Expose
    private Integer readerSource;
    /**
     * Gson sets this field directly from "IsDefault". The getIsDefault and setIsDefault names play
     * no part in the mapping.
     */
    @SerializedName("IsDefault")
    @Expose
    private Boolean isDefault;
    @SerializedName("VersionId")
    @Expose
    private Integer versionId;
    /**
     * The JSON key "Order" maps to a plain Integer with no sorting applied here.
     */
    @SerializedName("Order")
    @Expose
    private Integer order;
    @SerializedName("DefaultFor")
    @Expose
    private Integer defaultFor;
    /**
     * Nested object that stays null when the reply omits "ProcessorSettings", so null-check it
     * before reading its flags.
     */
    @SerializedName("ProcessorSettings")
    @Expose
    private ProcessorSettings processorSettings;

    public Integer getCardReaderPK() {
        return cardReaderPK;
    }

    public void setCardReaderPK(Integer cardReaderPK) {
        this.cardReaderPK = cardReaderPK;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getProcessorId() {
        return processorId;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public String getCardReaderName() {
        return cardReaderName;
    }

    public void setCardReaderName(String cardReaderName) {
        this.cardReaderName = cardReaderName;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getReaderSource() {
        return readerSource;
    }

    public void setReaderSource(Integer readerSource) {
        this.readerSource = readerSource;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public ProcessorSettings getProcessorSettings() {
        return processorSettings;
    }

    public void setProcessorSettings(ProcessorSettings processorSettings) {
        this.processorSettings = processorSettings;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getDefaultFor() {
        return defaultFor;
    }

    public void setDefaultFor(Integer defaultFor) {
        this.defaultFor = defaultFor;
    }

}
