/*
 * Option flags for a payment processor, read by Gson from PascalCase keys, plus one integer under
 * "NotSupportedCardTypes". Every flag is a boxed Boolean, so each can be null when its key is
 * absent, besides true or false. The class has no logic of its own. Each getter and setter reads
 * or writes its field directly.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessorSettings {

    @SerializedName("Active")
    @Expose
    private Boolean active;
    /**
     * Gson maps the field by its annotation, so the "AVS" key lands in aVS. The accessors getAVS
     * and setAVS keep the upper-case spelling.
     */
    @SerializedName("AVS")
    @Expose
    private Boolean aVS;
    @SerializedName("SaveCards")
    @Expose
    private Boolean saveCards;
    @SerializedName("Refund")
    @Expose
    private Boolean refund;
    /**
     * The word void is a Java keyword, so the field is named _void. The annotation still binds it
     * to the JSON key "Void".
     */
    @SerializedName("Void")
    @Expose
    private Boolean _void;
    @SerializedName("ShareCardsToWeb")
    @Expose
    private Boolean shareCardsToWeb;
    @SerializedName("EnableMultipleDevices")
    @Expose
    private Boolean enableMultipleDevices;
    /**
     * Held as one Integer rather than a collection and stored exactly as received.
     */
    @SerializedName("NotSupportedCardTypes")
    @Expose
    private Integer notSupportedCardTypes;
    @SerializedName("ShowManualStore")
    @Expose
    private Boolean showManualStore;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getAVS() {
        return aVS;
    }

    public void setAVS(Boolean aVS) {
        this.aVS = aVS;
    }

    public Boolean getSaveCards() {
        return saveCards;
    }

    public void setSaveCards(Boolean saveCards) {
        this.saveCards = saveCards;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public Boolean getVoid() {
        return _void;
    }

    public void setVoid(Boolean _void) {
        this._void = _void;
    }

    public Boolean getShareCardsToWeb() {
        return shareCardsToWeb;
    }

    public void setShareCardsToWeb(Boolean shareCardsToWeb) {
        this.shareCardsToWeb = shareCardsToWeb;
    }

    public Boolean getEnableMultipleDevices() {
        return enableMultipleDevices;
    }

    public void setEnableMultipleDevices(Boolean enableMultipleDevices) {
        this.enableMultipleDevices = enableMultipleDevices;
    }

    public Integer getNotSupportedCardTypes() {
        return notSupportedCardTypes;
    }

    public void setNotSupportedCardTypes(Integer notSupportedCardTypes) {
        this.notSupportedCardTypes = notSupportedCardTypes;
    }

    public Boolean getShowManualStore() {
        return showManualStore;
    }

    public void setShowManualStore(Boolean showManualStore) {
        this.showManualStore = showManualStore;
    }

}
