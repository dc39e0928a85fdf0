/*
 * Wraps an optional Timer for the startup duration event as an immutable protobuf message, encoded
 * and decoded by the companion ADAPTER that is also handed to the Message base class. Builder,
 * newBuilder() and copy() give ways to derive new instances, and unrecognized tags survive a
 * decode-encode round trip as unknownFields.
 */
package com.stripe.proto.model.observability.health.domains.httpserver

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.model.observability.health.metrictype.Timer
import okio.ByteString

/**
 * A startup-specific namespace
 */
public class StartupScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
    oneofName = "event"
  )
  public val duration: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StartupScope, StartupScope.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(duration: Timer? = this.duration, unknownFields: ByteString =
      this.unknownFields): StartupScope = StartupScope(duration, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartupScope) return false
    // Unknown bytes take part in equality, so two messages with the same duration but different
    // preserved extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Uses the same fields as equals, so equal messages share a hash; a missing timer
      // contributes 0.
      result = result * 37 + (duration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (duration != null) result += """duration=$duration"""
    return result.joinToString(prefix = "StartupScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<StartupScope, Builder>() {
    @JvmField
    public var duration: Timer? = null

    /**
     * Returns the builder itself so calls can be chained before build().
     */
    public fun duration(duration: Timer?): Builder {
      this.duration = duration
      return this
    }

    public override fun build(): StartupScope = StartupScope(duration, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartupScope> = object : ProtoAdapter<StartupScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartupScope::class, 
      "type.googleapis.com/com.stripe.proto.model.observability.health.domains.httpserver.StartupScope", 
      Syntax.PROTO_3, 
      null, 
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/httpserver/httpserver_health.proto"
    ) {
      // Size is the raw unknown bytes plus tag 1's key, length prefix and body, or nothing for tag
      // 1 when duration is null.
      public override fun encodedSize(`value`: StartupScope): Int {
        var size = value.unknownFields.size
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StartupScope): Unit {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed relative to the ProtoWriter overload because this writer prepends;
      // both produce tag 1 followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: StartupScope): Unit {
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.duration)
      }

      public override fun decode(reader: ProtoReader): StartupScope {
        var duration: Timer? = null
        // Any tag other than 1 goes through readUnknownField, and forEachTag returns the collected
        // bytes once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartupScope(duration, unknownFields)
      }

      // Produces a copy with no unknown fields and a duration redacted by Timer's own adapter; a
      // null duration stays null.
      public override fun redact(`value`: StartupScope): StartupScope = value.copy(duration =
          value.duration?.let(Timer.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
