/*
 * Models a response message with no declared fields, so its only content is whatever unknown
 * fields arrive on the wire. Decoding routes every tag to readUnknownField, and both encoders
 * write those bytes back unchanged. Equality and hashing compare only those bytes. A response that
 * a peer fills with extra fields can therefore be decoded and re-encoded without losing them.
 */
package com.stripe.proto.api.gator

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class ReportAnalyticsResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportAnalyticsResponse, ReportAnalyticsResponse.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().also {
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportAnalyticsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request, this is not cached; the hash is taken from the unknown-field bytes on
   * every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * This prints no content even when unknown fields are present, so two unequal responses print
   * alike.
   */
  public override fun toString(): String = "ReportAnalyticsResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ReportAnalyticsResponse =
      ReportAnalyticsResponse(unknownFields)

  public class Builder : Message.Builder<ReportAnalyticsResponse, Builder>() {
    public override fun build(): ReportAnalyticsResponse = ReportAnalyticsResponse(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportAnalyticsResponse> = object :
        ProtoAdapter<ReportAnalyticsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportAnalyticsResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.gator.ReportAnalyticsResponse", 
      Syntax.PROTO_3, 
      null, 
      "src/main/proto/com/stripe/terminal/terminal/pub/api/gator/gator_service.proto"
    ) {
      public override fun encodedSize(`value`: ReportAnalyticsResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReportAnalyticsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared fields there is nothing to order, so this gives the same bytes as the
      // forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportAnalyticsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ReportAnalyticsResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportAnalyticsResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown fields removes the only content, so every redacted response equals
      // ReportAnalyticsResponse().
      public override fun redact(`value`: ReportAnalyticsResponse): ReportAnalyticsResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
