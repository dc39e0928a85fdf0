package com.cytevik.mpos.model;

/**
 * Values are set through setters and never read back in this class.
 */
public class ClassKeySettings {

    @he.a_2
    @he.c_2("class_key")
    private String classKey;

    @he.a_2
    @he.c_2("is_global")
    private boolean isGlobal;

    public ClassKeySettings() {
    }

    public void setClassKey(String classKey) {
        this.classKey = classKey;
    }

    /**
     * The setter name drops the is prefix of the field isGlobal.
     */
    public void setGlobal(boolean global) {
        isGlobal = global;
    }
}
