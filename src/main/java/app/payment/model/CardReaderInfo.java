/*
 * Gson-mapped record for one card reader, an element of CardReadersResponse's list. Every field
 * carries @Expose, so it is mapped even by a Gson built to skip unexposed fields. Only the primary
 * key, processor id and reader source have getters. Boxed types mean a missing key leaves null
 * instead of zero or false.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DTO for a card reader.
 */
public class CardReaderInfo {

    @Expose
    @SerializedName("CardReaderPK")
    private Integer cardReaderPK;

    @Expose
    @SerializedName("CardReaderName")
    private String cardReaderName;

    @Expose
    @SerializedName("ProcessorId")
    private String processorId;

    @Expose
    @SerializedName("IsDefault")
    private Boolean isDefault;

    @Expose
    @SerializedName("Order")
    private Integer order;

    /**
     * This nested object holds the processor's feature flags and stays null when the JSON has no
     * ProcessorSettings key.
     */
    @Expose
    @SerializedName("ProcessorSettings")
    private ProcessorSettings processorSettings;

    @Expose
    @SerializedName("ReaderSource")
    private Integer readerSource;

    @Expose
    @SerializedName("SubscriberId")
    private String subscriberId;

    @Expose
    @SerializedName("DefaultFor")
    private Integer defaultFor;

    @Expose
    @SerializedName("VersionId")
    private Integer versionId;

    @Expose
    @SerializedName("Source")
    private Integer source;

    public Integer getCardReaderPK() {
        return cardReaderPK;
    }

    public String getProcessorId() {
        return processorId;
    }

    public Integer getReaderSource() {
        return readerSource;
    }
}
