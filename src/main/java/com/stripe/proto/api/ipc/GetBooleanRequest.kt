/*
 * Holds a proto3 message with no declared fields, so its whole content is whatever unknown bytes
 * it carries. The adapter copies those bytes in and out unchanged, so any tags a sender adds pass
 * through a decode and re-encode. equals, hashCode and copy all depend only on those bytes.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetBooleanRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBooleanRequest, GetBooleanRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The only state to carry over is the unknown bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBooleanRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this one does not cache the hash and recomputes it from the bytes
   * on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the text is always "GetBooleanRequest{}" whatever bytes are
    // held.
    return result.joinToString(prefix = "GetBooleanRequest{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): GetBooleanRequest =
      GetBooleanRequest(unknownFields)

  class Builder : Message.Builder<GetBooleanRequest, Builder>() {
    override fun build(): GetBooleanRequest = GetBooleanRequest(unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetBooleanRequest> =
        object : ProtoAdapter<GetBooleanRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          GetBooleanRequest::class,
          "type.googleapis.com/com.stripe.proto.api.ipc.GetBooleanRequest",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
          override fun encodedSize(`value`: GetBooleanRequest): Int {
            // The size is exactly the byte count of the unknown fields, 0 for a default instance.
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: GetBooleanRequest) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: GetBooleanRequest) {
            // With a single write, the forward and reverse encodes produce the same bytes.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): GetBooleanRequest {
            // Every tag is read as unknown, so all incoming fields end up in unknownFields.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return GetBooleanRequest(unknownFields = unknownFields)
          }

          // Redaction leaves an empty message, equal to a default instance.
          override fun redact(`value`: GetBooleanRequest): GetBooleanRequest = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
