/*
 * Unpacks a map of payment-initialization results, keyed by names such as ProcessorId, TokenFK and
 * HostedPaymentURL, into typed fields with package-private getters. Every key is optional. A
 * missing key leaves its field at the Java default, which is null for references and 0 for the
 * mode. A nested Error map, when present and not null, is wrapped in an APIResponseErrorFlutter.
 */
package com.cytevik.zenotistripeterminal;

import java.util.HashMap;

class IntializePaymentResponseFlutter {
    private String processorID;
    private String tokenFK;
    private String hostedPaymentURL;
    private int mode;
    private HashMap<String,Object> tokenDetails;
    private HashMap<String,String> metaData;
    private APIResponseErrorFlutter error;
    /**
     * Each value must already have the type its field expects, for example an Integer under Mode,
     * or the cast throws ClassCastException. The TokenDetails and MetaData maps are stored by
     * reference, not rebuilt.
     */
    IntializePaymentResponseFlutter(HashMap<String,Object> dictionary){
        if(dictionary.containsKey("ProcessorId")){
            this.processorID=(String)dictionary.get("ProcessorId");
        }
        if(dictionary.containsKey("TokenFK")){
            this.tokenFK=(String)dictionary.get("TokenFK");
        }
        if(dictionary.containsKey("HostedPaymentURL")){
            this.hostedPaymentURL=(String)dictionary.get("HostedPaymentURL");
        }
        if(dictionary.containsKey("Mode")){
            this.mode=(int)dictionary.get("Mode");
        }
        if(dictionary.containsKey("TokenDetails")){
            this.tokenDetails=(HashMap<String,Object>)dictionary.get("TokenDetails");
        }
        if(dictionary.containsKey("MetaData")){
            this.metaData=(HashMap<String,String>)dictionary.get("MetaData");
        }
        // containsKey alone is not enough here, because Error may be present with a null value;
        // the null check keeps error null in that case.
        if(dictionary.containsKey("Error")){
            HashMap<String,Object> errorDictionary = (HashMap<String,Object>)dictionary.get("Error");

            if(errorDictionary!=null) {
                this.error = new APIResponseErrorFlutter(errorDictionary);
            }
        }
    }

    String getProcessorID(){
        return processorID;
    }
    String getTokenFK(){
        return tokenFK;
    }
    String getHostedPaymentURL(){
        return hostedPaymentURL;
    }
    /**
     * The int mode is widened to long on the way out, so a stored 2 is returned as 2L.
     */
    long getMode(){
        return mode;
    }
    HashMap<String,Object> getTokenDetails(){
        return tokenDetails;
    }
    HashMap<String,String> getMetaData(){
        return metaData;
    }
    APIResponseErrorFlutter getError(){
        return error;
    }
}
