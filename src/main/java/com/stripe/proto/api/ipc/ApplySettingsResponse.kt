/*
 * Holds a proto3 message with a single boolean, success, along with any unrecognized wire bytes,
 * and the adapter that encodes and decodes it. Builder and copy produce new instances, since the
 * message itself is immutable. false is the default and is left off the wire, so an empty payload
 * decodes to success = false. The unknown bytes survive decode, rebuild and encode, and they
 * affect equality and the hash.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ApplySettingsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val success: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsResponse, ApplySettingsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    // Keeps the unrecognized bytes so a message rebuilt from this builder encodes the same extra
    // tags.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsResponse) return false
    // Messages that differ only in unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited field; a hash that is really 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the text, so two unequal messages can print the same.
    result += """success=$success"""
    return result.joinToString(prefix = "ApplySettingsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(success: Boolean = this.success, unknownFields: ByteString = this.unknownFields):
      ApplySettingsResponse = ApplySettingsResponse(success, unknownFields)

  class Builder : Message.Builder<ApplySettingsResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    override fun build(): ApplySettingsResponse {
      // build always creates a new instance with the bytes gathered by addUnknownFields.
      return ApplySettingsResponse(success = success, unknownFields = buildUnknownFields())
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ApplySettingsResponse> =
        object : ProtoAdapter<ApplySettingsResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          ApplySettingsResponse::class,
          "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsResponse",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
          override fun encodedSize(`value`: ApplySettingsResponse): Int {
            var size = value.unknownFields.size
            // Only true is counted, one key byte plus one value byte, so a true message with no
            // unknown bytes has size 2.
            if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                value.success)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: ApplySettingsResponse) {
            // Unknown bytes go after the known field, and the forward and reverse encodes must
            // give identical output.
            if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsResponse) {
            // The reverse writer prepends, so the unknown bytes are written first and end up after
            // the field.
            writer.writeBytes(value.unknownFields)
            if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
          }

          override fun decode(reader: ProtoReader): ApplySettingsResponse {
            var success: Boolean = false
            // Any tag other than 1 is kept as raw bytes; a repeated tag 1 leaves the last value
            // read.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> success = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ApplySettingsResponse(success = success, unknownFields = unknownFields)
          }

          // Redaction keeps success and discards only the unknown bytes.
          override fun redact(`value`: ApplySettingsResponse): ApplySettingsResponse =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
