package app.payment.model;

import he.a_2;
import he.c_2;

/**
 * DTO for a card reader.
 */
public class CardReaderInfo {

    /**
     * Every field is boxed, so each may be null when absent; unbox only after a null check.
     */
    @a_2
    @c_2("CardReaderPK")
    private Integer cardReaderPK;

    @a_2
    @c_2("CardReaderName")
    private String cardReaderName;

    @a_2
    @c_2("ProcessorId")
    private String processorId;

    @a_2
    @c_2("IsDefault")
    private Boolean isDefault;

    @a_2
    @c_2("Order")
    private Integer order;

    @a_2
    @c_2("ProcessorSettings")
    private ProcessorSettings processorSettings;

    @a_2
    @c_2("ReaderSource")
    private Integer readerSource;

    @a_2
    @c_2("SubscriberId")
    private String subscriberId;

    @a_2
    @c_2("DefaultFor")
    private Integer defaultFor;

    @a_2
    @c_2("VersionId")
    private Integer versionId;

    @a_2
    @c_2("Source")
    private Integer source;

    /**
     * May return null; auto-unboxing the result into an int then throws NullPointerException.
     */
    public Integer getCardReaderPK() {
        return cardReaderPK;
    }

    public String getProcessorId() {
        return processorId;
    }

    /**
     * Compare with equals or unbox after a null check, since == on Integer compares references.
     */
    public Integer getReaderSource() {
        return readerSource;
    }
}
