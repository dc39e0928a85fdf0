/*
 * Models a request that carries a repeated list of analytics events under field tag 1, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Decoding collects each
 * tag-1 entry into a list and keeps every other tag as raw unknown-field bytes. Encoding writes
 * those bytes back after the events, so fields this code does not know survive a round trip. The
 * Builder, copy and decode all end in the constructor.
 */
package com.stripe.proto.api.gator

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class ReportAnalyticsRequest(
  events: List<AnalyticsEvent> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportAnalyticsRequest, ReportAnalyticsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.gator.AnalyticsEvent#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val events: List<AnalyticsEvent> = immutableCopyOf("events", events)

  public override fun newBuilder(): Builder = Builder().also {
    it.events = events
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportAnalyticsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not computed yet". For
    // example, an unknown-fields hash of 2 and an events hash of 5 give 2*37+5 = 79. A message
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + events.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty event list is left out, so a request with no events prints as
    // ReportAnalyticsRequest{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "ReportAnalyticsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(events: List<AnalyticsEvent> = this.events, unknownFields: ByteString = this.unknownFields): ReportAnalyticsRequest = ReportAnalyticsRequest(events, unknownFields)

  public class Builder : Message.Builder<ReportAnalyticsRequest, Builder>() {
    @JvmField
    public var events: List<AnalyticsEvent> = listOf()

    public fun events(events: List<AnalyticsEvent>): Builder {
      // This rejects a list that contains null elements. Assigning the @JvmField events field
      // directly skips this check.
      checkElementsNotNull(events)
      this.events = events
      return this
    }

    public override fun build(): ReportAnalyticsRequest = ReportAnalyticsRequest(
      events = events,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportAnalyticsRequest> = object :
        ProtoAdapter<ReportAnalyticsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportAnalyticsRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.gator.ReportAnalyticsRequest", 
      Syntax.PROTO_3, 
      null, 
      "src/main/proto/com/stripe/terminal/terminal/pub/api/gator/gator_service.proto"
    ) {
      public override fun encodedSize(`value`: ReportAnalyticsRequest): Int {
        var size = value.unknownFields.size
        // Each event is written with its own tag and length prefix. An empty list adds nothing, so
        // the size is then just the unknown-field bytes.
        size += AnalyticsEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReportAnalyticsRequest) {
        AnalyticsEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. Writing the unknown fields first here
      // places them after the events, which matches the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportAnalyticsRequest) {
        writer.writeBytes(value.unknownFields)
        AnalyticsEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
      }

      public override fun decode(reader: ProtoReader): ReportAnalyticsRequest {
        var events: MutableList<AnalyticsEvent> = mutableListOf()
        // forEachTag runs the block once per field and returns the bytes gathered by
        // readUnknownField. Tags other than 1 are kept, not dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> events.add(AnalyticsEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportAnalyticsRequest(
          events = events,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every event but passes each one through the event adapter's redaction, and
      // it clears the unknown fields entirely.
      public override fun redact(`value`: ReportAnalyticsRequest): ReportAnalyticsRequest = value.copy(
        events = value.events.redactElements(AnalyticsEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
