/*
 * Holds a terminal's name, id and display-terminal flag, mapped from JSON keys, and implements
 * Serializable so it can travel as a serialized object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any change to the
 * fields alters it.
 */
public class Terminal2 implements Serializable{
    @SerializedName("Name")
    private String name;
    @SerializedName("Id")
    private String id;
    @SerializedName("IsDisplayTerminalEnabled")
    private boolean isDisplayTerminalEnabled;

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("IsDisplayTerminalEnabled")
    public boolean isDisplayTerminalEnabled() {
        return isDisplayTerminalEnabled;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }
    @SerializedName("Id")
    public String getId() {
        return id;
    }
}
