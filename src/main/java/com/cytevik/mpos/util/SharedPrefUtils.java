package com.cytevik.mpos.util;

/**
 * The same preferences as PreferenceUtil, under the name part of the callers use.
 */
public class SharedPrefUtils extends PreferenceUtil {
}
