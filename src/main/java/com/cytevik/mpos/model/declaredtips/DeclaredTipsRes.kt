/*
 * Pairs a nullable list of declared tips with a replaceable error value.
 */
package com.cytevik.mpos.model.declaredtips

import com.cytevik.mpos.network.APIError

import java.util.ArrayList

class DeclaredTipsRes(val declared_tips: ArrayList<DeclaredTipInfo>?, var error: APIError)
