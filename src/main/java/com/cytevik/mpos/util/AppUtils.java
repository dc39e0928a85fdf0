package com.cytevik.mpos.util;

/**
 * CommonUtils under the name most callers use.
 */
public class AppUtils extends CommonUtils {
}
