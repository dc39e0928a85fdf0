/*
 * Maps the integer wire values of an analytics event type to enum constants and supplies a Wire
 * adapter for proto3. The adapter's default constant is ANALYTICS_EVENT_TYPE_INVALID, which has
 * the value 0.
 */
package com.stripe.proto.api.gator

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AnalyticsEventType(
  override val `value`: Int
) : WireEnum {
  ANALYTICS_EVENT_TYPE_INVALID(0),
  NETWORK_TELEMETRY(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalyticsEventType> =
        object : EnumAdapter<AnalyticsEventType>(
          AnalyticsEventType::class,
          Syntax.PROTO_3,
          ANALYTICS_EVENT_TYPE_INVALID
        ) {
      override fun fromValue(`value`: Int): AnalyticsEventType? = AnalyticsEventType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AnalyticsEventType? = when (value) {
      0 -> ANALYTICS_EVENT_TYPE_INVALID
      1 -> NETWORK_TELEMETRY
      else -> null
    }
  }
}
