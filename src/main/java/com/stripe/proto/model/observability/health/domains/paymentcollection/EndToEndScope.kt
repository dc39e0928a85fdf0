/*
 * Holds one optional payment-collection Timer as a proto3 message and converts it to and from the
 * wire format through the companion ADAPTER. The Timer sits in tag 1 of the oneof named event. Any
 * tags the decoder does not recognise are kept as raw bytes in unknownFields, so they survive a
 * decode-then-encode round trip. Instances are immutable and are changed with copy or through
 * Builder. Equality and hashing cover both the Timer and the unknown bytes.
 */
package com.stripe.proto.model.observability.health.domains.paymentcollection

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

public class EndToEndScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "paymentCollection",
  )
  public val payment_collection: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EndToEndScope, EndToEndScope.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies both the Timer and the unknown bytes so that build returns an equal message; Kotlin
   * callers use copy instead.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_collection = payment_collection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EndToEndScope) return false
    // Two messages with the same Timer but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (payment_collection != other.payment_collection) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // hash works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payment_collection?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_collection != null) result += """payment_collection=$payment_collection"""
    return result.joinToString(prefix = "EndToEndScope{", separator = ", ", postfix = "}")
  }

  public fun copy(payment_collection: Timer? = this.payment_collection, unknownFields: ByteString =
      this.unknownFields): EndToEndScope = EndToEndScope(payment_collection, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EndToEndScope> = object : ProtoAdapter<EndToEndScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      EndToEndScope::class, 
      "type.googleapis.com/com.stripe.proto.model.observability.health.domains.paymentcollection.EndToEndScope",
      Syntax.PROTO_3, 
      null, 
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/paymentcollection/paymentcollection_health.proto"
    ) {
      public override fun encodedSize(`value`: EndToEndScope): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds nothing for a null Timer, so an empty message's size is just its
        // unknown bytes.
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.payment_collection)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EndToEndScope): Unit {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.payment_collection)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EndToEndScope): Unit {
        // ReverseProtoWriter fills its buffer back to front, so writing the unknown bytes first
        // places them after field 1, the same order the forward encode produces.
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.payment_collection)
      }

      public override fun decode(reader: ProtoReader): EndToEndScope {
        var payment_collection: Timer? = null
        // forEachTag reads to the end of the message and returns the bytes of every tag passed to
        // readUnknownField; if tag 1 appears twice, the later Timer replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_collection = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EndToEndScope(
          payment_collection = payment_collection,
          unknownFields = unknownFields
        )
      }

      // Redaction runs the Timer through its own adapter's redact, leaves a null Timer null and
      // drops all unknown bytes.
      public override fun redact(`value`: EndToEndScope): EndToEndScope = value.copy(
        payment_collection = value.payment_collection?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  public class Builder : Message.Builder<EndToEndScope, Builder>() {
    @JvmField
    public var payment_collection: Timer? = null

    public fun payment_collection(payment_collection: Timer?): Builder {
      this.payment_collection = payment_collection
      return this
    }

    /**
     * buildUnknownFields returns the unknown bytes added to this builder, for example by
     * newBuilder.
     */
    public override fun build(): EndToEndScope = EndToEndScope(
      payment_collection = payment_collection,
      unknownFields = buildUnknownFields()
    )
  }
}
