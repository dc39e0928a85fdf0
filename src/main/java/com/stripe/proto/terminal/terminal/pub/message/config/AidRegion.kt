/*
 * Defines the proto3 wire enum of AID regions, where each constant carries its numeric wire value,
 * plus a companion Wire adapter that turns integers back into constants through fromValue.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AidRegion(
  public override val `value`: Int,
) : WireEnum {
  AID_REGION_INVALID(0),
  APAC_ONLINE_PIN(1),
  APAC_OFFLINE_PIN(2),
  EU_ONLINE_PIN(3),
  EU_OFFLINE_PIN(4),
  NA_OFFLINE_PIN(5),
  ;

  public companion object {
    /**
     * The adapter gives AID_REGION_INVALID as the proto3 default value. When decoding, it hands
     * each number to fromValue, which returns null for any value outside 0 to 5, such as 6.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AidRegion> = object : EnumAdapter<AidRegion>(
      AidRegion::class,
      Syntax.PROTO_3,
      AID_REGION_INVALID
    ) {
      public override fun fromValue(`value`: Int): AidRegion? = AidRegion.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AidRegion? = when (value) {
      0 -> AID_REGION_INVALID
      1 -> APAC_ONLINE_PIN
      2 -> APAC_OFFLINE_PIN
      3 -> EU_ONLINE_PIN
      4 -> EU_OFFLINE_PIN
      5 -> NA_OFFLINE_PIN
      else -> null
    }
  }
}
