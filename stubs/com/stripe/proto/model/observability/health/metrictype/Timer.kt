// Stand-in of the card-reader SDK's Timer health metric message (the SDK is not served). Like its
// sibling Counter in the same proto file, it declares no fields: unknown fields read from the wire
// are kept and written back.
package com.stripe.proto.model.observability.health.metrictype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Timer(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Timer, Timer.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { it.addUnknownFields(unknownFields) }

  override fun equals(other: Any?): Boolean = other === this || other is Timer && unknownFields == other.unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "Timer{}"

  fun copy(unknownFields: ByteString = this.unknownFields): Timer = Timer(unknownFields)

  class Builder : Message.Builder<Timer, Builder>() {
    override fun build(): Timer = Timer(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timer> = object : ProtoAdapter<Timer>(
      FieldEncoding.LENGTH_DELIMITED,
      Timer::class,
      "type.googleapis.com/com.stripe.proto.model.observability.health.metrictype.Timer",
      Syntax.PROTO_3,
      null,
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/metrictype/metric_type_model.proto"
    ) {
      override fun encodedSize(`value`: Timer): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Timer) = writer.writeBytes(value.unknownFields)

      override fun encode(writer: ReverseProtoWriter, `value`: Timer) = writer.writeBytes(value.unknownFields)

      override fun decode(reader: ProtoReader): Timer = Timer(reader.forEachTag { reader.readUnknownField(it) })

      override fun redact(`value`: Timer): Timer = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
