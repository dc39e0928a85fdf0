/*
 * Subclasses WrapperBase without adding any members, so it behaves exactly as WrapperBase does.
 */
package com.cytevik.mpos.util;

import base.WrapperBase;

public class BaseWrapper extends WrapperBase {
}
