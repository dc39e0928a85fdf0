package com.cytevik.mpos.model;

/**
 *  Empty stub class without fields
 */

public class EmptyStub {
    /**
     * Gson serialises an instance as an empty JSON object, {}.
     */
    public EmptyStub() {
    }
}
