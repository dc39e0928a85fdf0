/*
 * Holds a reply made of two booleans in the proto3 format, and converts it to and from bytes
 * through the ADAPTER in its companion object. Instances are immutable: copy makes a new instance,
 * and newBuilder followed by Builder.build carries over every field. Tags this class does not know
 * are kept in unknownFields by decode and written back unchanged by encode. Both fields default to
 * false, and a false field is never put on the wire.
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

/**
 * success is tag 1 and value_ is tag 2, which is named value in the schema. OMIT_IDENTITY means a
 * field holding false is left out when encoding, so a missing tag and an explicit false decode the
 * same way.
 */
class GetBooleanResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val success: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBooleanResponse, GetBooleanResponse.Builder>(ADAPTER, unknownFields) {
  fun copy(
    success: Boolean = this.success,
    value_: Boolean = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): GetBooleanResponse = GetBooleanResponse(success, value_, unknownFields)

  /**
   * unknownFields is part of equality, so two responses with the same booleans but different extra
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBooleanResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed. A result that happens to
   * be 0 is therefore recomputed on every call. Fields are folded in tag order with a factor of
   * 37, after the unknownFields hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    result += """value_=$value_"""
    return result.joinToString(prefix = "GetBooleanResponse{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val result = Builder()
    result.success = success
    result.value_ = value_
    result.addUnknownFields(unknownFields)
    return result
  }

  class Builder : Message.Builder<GetBooleanResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    @JvmField
    var value_: Boolean = false

    fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    fun value_(value_: Boolean): Builder {
      this.value_ = value_
      return this
    }

    override fun build(): GetBooleanResponse = GetBooleanResponse(
        success,
        value_,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBooleanResponse> = object : ProtoAdapter<GetBooleanResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        GetBooleanResponse::class,
        "type.googleapis.com/com.stripe.proto.api.ipc.GetBooleanResponse",
        Syntax.PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // This must count exactly the bytes that encode writes. For example, with success=true,
      // value_=true and no unknown fields, each BOOL costs one tag byte plus one varint byte, for
      // a total of 4.
      override fun encodedSize(value: GetBooleanResponse): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        if (value.value_ != false) size+= ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBooleanResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first, then tag 2,
      // then tag 1 produces the same byte order as the forward encode: 1, 2, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetBooleanResponse)  {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      // Fields absent from the input stay false. If a tag appears twice, the later value
      // overwrites the earlier one. Any other tag is read into unknownFields.
      override fun decode(reader: ProtoReader): GetBooleanResponse {
        var success: Boolean = false
        var value_: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> value_ = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBooleanResponse(
            success = success,
            value_ = value_,
            unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields. Both booleans are kept, because neither WireField is
      // marked as redacted.
      override fun redact(value: GetBooleanResponse): GetBooleanResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
