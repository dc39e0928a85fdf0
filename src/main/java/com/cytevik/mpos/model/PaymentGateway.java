/*
 * Describes a payment processor configuration as Gson reads it from JSON: identifiers, capability
 * flags for refunds, voids and card saving, address-verification settings, a mode code,
 * credentials and card reader settings. Most fields have a getter and a setter, while the name and
 * the card reader settings have only getters, so only deserialization or reflection fills them.
 * Boolean flags default to false and int codes to 0 when the JSON omits them, while object, string
 * and list fields stay null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentGateway {

    @SerializedName("AvailableFor")
    private List<String> availableFor;
    @SerializedName("AVSSource")
    private int aVSSource;
    @SerializedName("CanProcessorSaveCards")
    private boolean canProcessorSaveCards;
    @SerializedName("CanRefund")
    private boolean canRefund;
    @SerializedName("CanSaveCards")
    private boolean canSaveCards;
    @SerializedName("CanVoid")
    private boolean canVoid;
    @SerializedName("FormSubmitMethod")
    private String formSubmitMethod;
    @SerializedName("ProcessorVersionId")
    private String processorVersionId;
    @SerializedName("ProcessorId")
    private String processorId;
    @SerializedName("Credentials")
    private Credentials credentials;
    @SerializedName("ShareCardsToWeb")
    private boolean shareCardsToWeb;
    @SerializedName("SupportsPaymentAccountUpdate")
    private boolean supportsPaymentAccountUpdate;
    @SerializedName("Mode")
    private int mode;

    @SerializedName("EnableAVS")
    private boolean enableAVS;

    @SerializedName("TerminalProcessorId")
    private String terminalProcessorId;

    @SerializedName("NotSupportedCardTypes")
    private List<Integer> notSupportedCardTypes = null;


    /**
     * Getter and setter work on the same value Gson fills by field name.
     */
    public String getTerminalProcessorId() {
        return terminalProcessorId;
    }

    public void setTerminalProcessorId(String terminalProcessorId) {
        this.terminalProcessorId = terminalProcessorId;
    }

    @SerializedName("Credentials")
    public Credentials getCredentials() {
        return credentials;
    }



    @SerializedName("Credentials")
    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    @SerializedName("AvailableFor")
    public List<String> getAvailableFor() {
        return availableFor;
    }

    @SerializedName("AvailableFor")
    public void setAvailableFor(List<String> availableFor) {
        this.availableFor = availableFor;
    }

    @SerializedName("AVSSource")
    public int getAVSSource() {
        return aVSSource;
    }

    @SerializedName("AVSSource")
    public void setAVSSource(int aVSSource) {
        this.aVSSource = aVSSource;
    }

    @SerializedName("CanProcessorSaveCards")
    public boolean isCanProcessorSaveCards() {
        return canProcessorSaveCards;
    }

    @SerializedName("CanProcessorSaveCards")
    public void setCanProcessorSaveCards(boolean canProcessorSaveCards) {
        this.canProcessorSaveCards = canProcessorSaveCards;
    }

    @SerializedName("CanRefund")
    public boolean isCanRefund() {
        return canRefund;
    }

    @SerializedName("CanRefund")
    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    @SerializedName("CanSaveCards")
    public boolean isCanSaveCards() {
        return canSaveCards;
    }

    @SerializedName("CanSaveCards")
    public void setCanSaveCards(boolean canSaveCards) {
        this.canSaveCards = canSaveCards;
    }

    @SerializedName("CanVoid")
    public boolean isCanVoid() {
        return canVoid;
    }

    @SerializedName("CanVoid")
    public void setCanVoid(boolean canVoid) {
        this.canVoid = canVoid;
    }

    @SerializedName("FormSubmitMethod")
    public String getFormSubmitMethod() {
        return formSubmitMethod;
    }

    @SerializedName("FormSubmitMethod")
    public void setFormSubmitMethod(String formSubmitMethod) {
        this.formSubmitMethod = formSubmitMethod;
    }

    @SerializedName("ProcessorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    @SerializedName("ProcessorVersionId")
    public void setProcessorVersionId(String processorVersionId) {
        this.processorVersionId = processorVersionId;
    }

    @SerializedName("ProcessorId")
    public String getProcessorId() {
        return processorId;
    }

    @SerializedName("ProcessorId")
    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    @SerializedName("ShareCardsToWeb")
    public boolean isShareCardsToWeb() {
        return shareCardsToWeb;
    }

    @SerializedName("ShareCardsToWeb")
    public void setShareCardsToWeb(boolean shareCardsToWeb) {
        this.shareCardsToWeb = shareCardsToWeb;
    }

    @SerializedName("SupportsPaymentAccountUpdate")
    public boolean isSupportsPaymentAccountUpdate() {
        return supportsPaymentAccountUpdate;
    }

    @SerializedName("SupportsPaymentAccountUpdate")
    public void setSupportsPaymentAccountUpdate(boolean supportsPaymentAccountUpdate) {
        this.supportsPaymentAccountUpdate = supportsPaymentAccountUpdate;
    }

    @SerializedName("Mode")
    public int getMode() {
        return mode;
    }

    @SerializedName("Mode")
    public void setMode(int mode) {
        this.mode = mode;
    }

    @SerializedName("EnableAVS")
    public boolean isEnableAVS() {
        return enableAVS;
    }

    @SerializedName("EnableAVS")
    public void setEnableAVS(boolean enableAVS) {
        this.enableAVS = enableAVS;
    }


    @SerializedName("NotSupportedCardTypes")
    public List<Integer> getNotSupportedCardTypes() {
        return notSupportedCardTypes;
    }

    @SerializedName("NotSupportedCardTypes")
    public void setNotSupportedCardTypes(List<Integer> notSupportedCardTypes) {
        this.notSupportedCardTypes = notSupportedCardTypes;
    }

    @SerializedName("Name")
    private String name;

    @SerializedName("CardReaderSettings")
    private CardReaderSettings cardReaderSettings;

    public String getName() {
        return name;
    }

    public CardReaderSettings getCardReaderSettings() {
        return cardReaderSettings;
    }
}
