/*
 * Parses a token result held in a map keyed ProcessorId, TokenFK, HostedPaymentURL, Mode,
 * TokenDetails, MetaData and Error; a missing key leaves its field null, or 0 for mode. Only the
 * metadata and token-detail maps are readable through getters.
 */
package app.terminal;

import java.util.HashMap;

class TokenResponse {

    private String processorId;
    private String tokenFK;
    private String hostedPaymentURL;
    private int mode;
    private HashMap<String, Object> tokenDetails;
    private HashMap<String, String> metaData;
    private ErrorInfo error;

    TokenResponse(HashMap<String, Object> data) {
        if (data.containsKey("ProcessorId")) this.processorId = (String) data.get("ProcessorId");
        if(data.containsKey("TokenFK")) this.tokenFK = (String) data.get("TokenFK");
        if(data.containsKey("HostedPaymentURL")) this.hostedPaymentURL = (String) data.get("HostedPaymentURL");
        // Mode must hold an Integer; another number type throws ClassCastException, and a null
        // value throws NullPointerException when unboxed.
        if(data.containsKey("Mode")) this.mode = (int) data.get("Mode");
        // These generic casts check only that the value is a HashMap, not its entry types, so a
        // wrong entry type fails later where entries are read.
        if(data.containsKey("TokenDetails")) this.tokenDetails = (HashMap<String, Object>) data.get("TokenDetails");
        if(data.containsKey("MetaData")) this.metaData = (HashMap<String, String>) data.get("MetaData");
        if(data.containsKey("Error")) {
            HashMap<String, Object> errHash = (HashMap<String, Object>) data.get("Error");
            // An Error key mapped to null leaves error null.
            if (errHash != null) this.error = new ErrorInfo(errHash);
        }
    }

    HashMap<String, String> getMetaData() {
        return this.metaData;
    }

    HashMap<String, Object> getTokenDetails() {
        return this.tokenDetails;
    }

}
