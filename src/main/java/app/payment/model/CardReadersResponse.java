/*
 * Gson wrapper for a card-reader list reply: the readers plus the preferred reader's id, name and
 * processor id. Only the list has a getter, and it stays null, not empty, when CardReaders is
 * missing.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

/**
 * Response listing the available card readers,
 * plus the preferred reader.
 */
public class CardReadersResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("CardReaders")
    private List<CardReaderInfo> cardReaders = null;

    @SerializedName("PreferredReaderId")
    private Integer preferredReaderId;

    @SerializedName("PreferredReaderName")
    private String preferredReaderName;

    @SerializedName("PreferredReaderProcessorId")
    private String preferredReaderProcessorId;

    public List<CardReaderInfo> getCardReaders() {
        return cardReaders;
    }
}
