/*
 * Defines a proto3 response message that holds a single success flag, along with its Builder,
 * copy, equality and the ADAPTER that converts it to and from protobuf bytes. Values are
 * immutable: newBuilder() copies the flag and unknown bytes out, and build() puts them back into a
 * fresh message. Tag 1 is written only for true, so false and an absent field decode alike. Tags
 * this message does not know are kept in unknownFields through a round trip.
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

class UpdateLanguageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val success: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateLanguageResponse, UpdateLanguageResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateLanguageResponse) return false
    // Unknown bytes take part in equality, so two responses with the same flag but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  /**
   * The hash folds unknownFields first and success second with a factor of 37. It is cached in
   * super.hashCode unless it comes out 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is printed directly, giving text such as UpdateLanguageResponse{success=true}, and
    // unknown fields are not shown.
    result += """success=$success"""
    return result.joinToString(prefix = "UpdateLanguageResponse{", separator = ", ", postfix = "}")
  }

  fun copy(success: Boolean = this.success, unknownFields: ByteString = this.unknownFields):
      UpdateLanguageResponse = UpdateLanguageResponse(success, unknownFields)

  class Builder : Message.Builder<UpdateLanguageResponse, Builder>() {
    var success: Boolean = false

    fun success(success: Boolean) = apply {
      this.success = success
    }

    override fun build(): UpdateLanguageResponse = UpdateLanguageResponse(success,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateLanguageResponse> = object :
        ProtoAdapter<UpdateLanguageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateLanguageResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.UpdateLanguageResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(value: UpdateLanguageResponse): Int {
        var size = value.unknownFields.size
        // Example: success true costs one key byte plus one value byte, 2 bytes beyond the unknown
        // fields, while false costs nothing.
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateLanguageResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer prepends, which leaves them after tag
      // 1 in the final output, as with the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateLanguageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): UpdateLanguageResponse {
        var success: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, and a missing one leaves success
            // false.
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateLanguageResponse(success = success, unknownFields = unknownFields)
      }

      // Only unknown fields are removed, and the success flag is kept.
      override fun redact(value: UpdateLanguageResponse): UpdateLanguageResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
