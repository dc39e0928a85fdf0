/*
 * Wraps the bytes of the EMV object that carries issuer script results from before Generate AC as
 * an alphanumeric TLV, which is always tagged with TAG.
 */
package io.mpos.specs.emv

import io.mpos.specs.bertlv.PrimitiveTlv
import io.mpos.specs.bertlv.mapped.MappedAlphanumericTlv
import io.mpos.specs.helper.ByteHelper

class TagIssuerScriptResults1 : MappedAlphanumericTlv {
    override val description: String
        get() = "Results of issuer scripts run before Generate AC"

    /**
     * Keeps only the value of the given TLV, so one read under VIPA_TAG is re-tagged with
     * TAG_BYTES.
     */
    constructor(tlv: PrimitiveTlv) : this(value = tlv.value)

    constructor (value: ByteArray) : super(tag = TAG_BYTES, value = value)

    companion object {
        const val TAG = 0xdfe071
        val TAG_BYTES = ByteHelper.intToStrippedByteArray(TAG)
        const val VIPA_TAG = 0xdfdf29
        @JvmField
        val VIPA_TAG_BYTES = ByteHelper.intToStrippedByteArray(VIPA_TAG)
    }
}
