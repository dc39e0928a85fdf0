/*
 * Reply listing the available card readers, with the preferred reader's id, name and processor id,
 * plus an error object. Its fields carry only @SerializedName and no @Expose. A Gson instance
 * built with excludeFieldsWithoutExposeAnnotation would therefore skip every one of them.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardReadersResponse {

    /**
     * The explicit null matches the default. An absent "CardReaders" key still yields null, not an
     * empty list.
     */
    @SerializedName("CardReaders")
    private List<CardReader> cardReaders = null;
    /**
     * Boxed Integer, so it is null when the reply names no preferred reader, and unboxing it then
     * throws.
     */
    @SerializedName("PreferredReaderId")
    private Integer preferredReaderId;
    @SerializedName("PreferredReaderName")
    private String preferredReaderName;
    @SerializedName("PreferredReaderProcessorId")
    private String preferredReaderProcessorId;
    /**
     * Fully qualified to avoid java.lang.Error, which the simple name would otherwise refer to.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    public List<CardReader> getCardReaders() {
        return cardReaders;
    }

    public void setCardReaders(List<CardReader> cardReaders) {
        this.cardReaders = cardReaders;
    }

    public Integer getPreferredReaderId() {
        return preferredReaderId;
    }

    public void setPreferredReaderId(Integer preferredReaderId) {
        this.preferredReaderId = preferredReaderId;
    }

    public String getPreferredReaderName() {
        return preferredReaderName;
    }

    public void setPreferredReaderName(String preferredReaderName) {
        this.preferredReaderName = preferredReaderName;
    }

    public String getPreferredReaderProcessorId() {
        return preferredReaderProcessorId;
    }

    public void setPreferredReaderProcessorId(String preferredReaderProcessorId) {
        this.preferredReaderProcessorId = preferredReaderProcessorId;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

}
