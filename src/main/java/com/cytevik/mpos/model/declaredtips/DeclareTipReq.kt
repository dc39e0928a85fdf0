/*
 * Plain holder of a center id, date string and float amount.
 */
package com.cytevik.mpos.model.declaredtips

class DeclareTipReq(val center_id: String, val date: String, val amount: Float)
