/*
 * Holds one shared string key in a static field that is not final.
 */
package com.cytevik.mpos.util;

public final class ServiceKeys {

    public static String duplicateServiceKey = "isDuplicateService";
}
