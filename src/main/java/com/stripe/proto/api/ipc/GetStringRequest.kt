/*
 * Represents a request with no fields of its own; its only state is unknownFields, which holds
 * whatever tags arrive on the wire. ADAPTER reads every tag into unknownFields and writes those
 * bytes back verbatim. A message from a sender that knows more fields therefore passes through
 * this class without loss. copy and Builder exist only to carry those bytes.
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

class GetStringRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStringRequest, GetStringRequest.Builder>(ADAPTER, unknownFields) {
  fun copy(unknownFields: ByteString = this.unknownFields): GetStringRequest =
      GetStringRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStringRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages, this hash is not cached; it is recomputed from unknownFields on
   * every call. It matches equals, which also compares only unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so toString returns "GetStringRequest{}" even when unknownFields
    // holds data.
    return result.joinToString(prefix = "GetStringRequest{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val result = Builder()
    result.addUnknownFields(unknownFields)
    return result
  }

  class Builder : Message.Builder<GetStringRequest, Builder>() {
    override fun build(): GetStringRequest = GetStringRequest(
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStringRequest> = object : ProtoAdapter<GetStringRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        GetStringRequest::class,
        "type.googleapis.com/com.stripe.proto.api.ipc.GetStringRequest",
        Syntax.PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // The size is just the length of unknownFields, so a default instance encodes to zero bytes.
      override fun encodedSize(value: GetStringRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStringRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStringRequest)  {
        writer.writeBytes(value.unknownFields)
      }

      // With no known tags, every tag falls to the else branch. The whole input ends up in
      // unknownFields.
      override fun decode(reader: ProtoReader): GetStringRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStringRequest(
            unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves a message equal to GetStringRequest().
      override fun redact(value: GetStringRequest): GetStringRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
