/*
 * Describes one payment processor as Gson reads it from JSON: its name, credentials, processor and
 * terminal ids, flags for refunds, voids and saving cards, address-verification settings and a
 * list of unsupported card types. Gson fills every field by reflection. Getters return only the
 * name, credentials, processor id and terminal processor id.
 */
package com.cytevik.mpos.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PaymentProcessorConfig {
    @SerializedName("Name")
    private String name;
    @SerializedName("Credentials")
    private PaymentGatewayKeys credentials;
    @SerializedName("AVSSource")
    private int aVSSource;
    @SerializedName("AvailableFor")
    private List<String> availableFor;
    @SerializedName("CanProcessorSaveCards")
    private boolean canProcessorSaveCards;
    @SerializedName("CanRefund")
    private boolean canRefund;
    @SerializedName("CanSaveCards")
    private boolean canSaveCards;
    @SerializedName("CanVoid")
    private boolean canVoid;
    @SerializedName("EnableAVS")
    private boolean enableAVS;
    @SerializedName("ProcessorId")
    private String processorId;
    @SerializedName("TerminalProcessorId")
    private String terminalProcessorId;
    @SerializedName("Mode")
    private int mode;
    /**
     * No initialiser is set, so this list and availableFor stay null when their keys are absent.
     */
    @SerializedName("NotSupportedCardTypes")
    private List<Integer> notSupportedCardTypes;
    @SerializedName("ProcessorVersionId")
    private String processorVersionId;
    @SerializedName("ShareCardsToWeb")
    private boolean shareCardsToWeb;
    @SerializedName("FormSubmitMethod")
    private String formSubmitMethod;
    @SerializedName("SupportsPaymentAccountUpdate")
    private boolean supportsPaymentAccountUpdate;

    /**
     * @return The credentials
     */
    /**
     * The processor's name, for example "Stripe".
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the stored object itself, so changes made to it show in this config.
     */
    @SerializedName("Credentials")
    public PaymentGatewayKeys getCredentials() {
        return credentials;
    }


    /**
     * @return The processorId
     */
    @SerializedName("ProcessorId")
    public String getProcessorId() {
        return processorId;
    }

    /**
     * Gson fills this from the TerminalProcessorId key, which is separate from ProcessorId.
     */
    public String getTerminalProcessorId() {
        return terminalProcessorId;
    }
}
