package app.payment.model;

import he.c_2;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

/**
 * Response listing the available card readers,
 * plus the preferred reader.
 */
public class CardReadersResponse {

    @c_2("Error")
    private ServiceError error;

    /**
     * Starts null, not empty, so getCardReaders returns null when no list was set; check before
     * iterating.
     */
    @c_2("CardReaders")
    private List<CardReaderInfo> cardReaders = null;

    @c_2("PreferredReaderId")
    private Integer preferredReaderId;

    @c_2("PreferredReaderName")
    private String preferredReaderName;

    @c_2("PreferredReaderProcessorId")
    private String preferredReaderProcessorId;

    public List<CardReaderInfo> getCardReaders() {
        return cardReaders;
    }
}
