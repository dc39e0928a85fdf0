/*
 * Models a protobuf message with no declared fields for the Wire library. All bytes the adapter
 * reads are kept as unknown fields, which equality, hashing, copying, the builder and encoding
 * carry through unchanged.
 */
package com.stripe.proto.model.observability.health.metrictype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Counter metric type. The message carries no fields of its own; only unknown fields are kept.
 */
class Counter(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Counter, Counter.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the kept bytes makes build() on an untouched builder return an equal
   * Counter.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Counter) return false
    // Equality depends only on the unknown-field bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are omitted, so unequal Counters print alike.
   */
  override fun toString(): String = "Counter{}"

  fun copy(unknownFields: ByteString = this.unknownFields): Counter = Counter(unknownFields)

  class Builder : Message.Builder<Counter, Builder>() {
    override fun build(): Counter = Counter(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Counter> = object : ProtoAdapter<Counter>(
      FieldEncoding.LENGTH_DELIMITED,
      Counter::class,
      "type.googleapis.com/com.stripe.proto.model.observability.health.metrictype.Counter",
      Syntax.PROTO_3,
      null,
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/metrictype/metric_type_model.proto"
    ) {
      // Encoded size equals the raw unknown-field length, e.g. 5 kept bytes encode to 5.
      override fun encodedSize(`value`: Counter): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Counter) {
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same bytes as the forward encoder above.
      override fun encode(writer: ReverseProtoWriter, `value`: Counter) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Counter {
        // With no declared tags, every tag falls through to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Counter(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes makes a redacted Counter encode to zero bytes.
      override fun redact(`value`: Counter): Counter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
