/*
 * Holds an integer error code with its message and turns both into a two-entry Hashtable keyed
 * errorStatusCode and errorMessage.
 */
package com.cytevik.zenotistripeterminal;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Hashtable;

class NativeError {
    private int code;

    int getCode() {
        return code;
    }

    String getLocalizedDescription() {
        return localizedDescription;
    }


    private String localizedDescription;

    NativeError(String description,int code){
        this.code = code;
        this.localizedDescription = description;
    }

    /**
     * Hashtable rejects null values, so a null description makes put throw NullPointerException.
     */
    Dictionary<String,Serializable> getMap(){
        Dictionary<String,Serializable> map = new Hashtable<>();
        map.put("errorStatusCode",this.code);
        map.put("errorMessage",this.localizedDescription);
        return map;
    }
}
