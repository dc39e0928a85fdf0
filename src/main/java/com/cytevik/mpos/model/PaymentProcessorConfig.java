package com.cytevik.mpos.model;

import java.util.List;

/**
 * Processor settings. Only the credentials and the two processor ids have getters here; the
 * remaining flags and lists are held as received.
 */
public class PaymentProcessorConfig {
    @he.c_2("Credentials")
    private PaymentGatewayKeys credentials;
    @he.c_2("AVSSource")
    private int aVSSource;
    @he.c_2("AvailableFor")
    private List<String> availableFor;
    @he.c_2("CanProcessorSaveCards")
    private boolean canProcessorSaveCards;
    @he.c_2("CanRefund")
    private boolean canRefund;
    @he.c_2("CanSaveCards")
    private boolean canSaveCards;
    @he.c_2("CanVoid")
    private boolean canVoid;
    @he.c_2("EnableAVS")
    private boolean enableAVS;
    @he.c_2("ProcessorId")
    private String processorId;
    @he.c_2("TerminalProcessorId")
    private String terminalProcessorId;
    /**
     * Mode and AVSSource are raw ints with no range check in this class.
     */
    @he.c_2("Mode")
    private int mode;
    @he.c_2("NotSupportedCardTypes")
    private List<Integer> notSupportedCardTypes;
    @he.c_2("ProcessorVersionId")
    private String processorVersionId;
    @he.c_2("ShareCardsToWeb")
    private boolean shareCardsToWeb;
    @he.c_2("FormSubmitMethod")
    private String formSubmitMethod;
    @he.c_2("SupportsPaymentAccountUpdate")
    private boolean supportsPaymentAccountUpdate;

    /**
     * @return The credentials
     */
    @he.c_2("Credentials")
    public PaymentGatewayKeys getCredentials() {
        return credentials;
    }


    /**
     * @return The processorId
     */
    @he.c_2("ProcessorId")
    public String getProcessorId() {
        return processorId;
    }

    public String getTerminalProcessorId() {
        return terminalProcessorId;
    }
}
