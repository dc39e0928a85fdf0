/*
 * Holds a reply made of a success flag and a string value in the proto3 format, and converts it to
 * and from bytes through the ADAPTER in its companion object. Instances are immutable: copy makes
 * a new instance, and newBuilder followed by Builder.build carries over every field. Tags this
 * class does not know are kept in unknownFields by decode and written back by encode. A field
 * holding its default (false or "") is never written.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * value_ is tag 2, named value in the schema. Because of OMIT_IDENTITY, an empty string is left
 * out when encoding and reads back as "".
 */
class GetStringResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val success: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStringResponse, GetStringResponse.Builder>(ADAPTER, unknownFields) {
  fun copy(
    success: Boolean = this.success,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): GetStringResponse = GetStringResponse(success, value_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStringResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed. A result of exactly 0 is
   * recomputed on each call.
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
    // Only value_ is passed through sanitize; success is printed as is.
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "GetStringResponse{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val result = Builder()
    result.success = success
    result.value_ = value_
    result.addUnknownFields(unknownFields)
    return result
  }

  class Builder : Message.Builder<GetStringResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    @JvmField
    var value_: String = ""

    fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    fun value_(value_: String): Builder {
      this.value_ = value_
      return this
    }

    override fun build(): GetStringResponse = GetStringResponse(
        success,
        value_,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStringResponse> = object : ProtoAdapter<GetStringResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        GetStringResponse::class,
        "type.googleapis.com/com.stripe.proto.api.ipc.GetStringResponse",
        Syntax.PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // This must count exactly the bytes that encode writes. For example, success=true with
      // value_="abc" gives 2 bytes for the bool plus 1 tag byte, 1 length byte and 3 content bytes
      // for the string, for a total of 7.
      override fun encodedSize(value: GetStringResponse): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        if (value.value_ != "") size+= ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStringResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // Because ReverseProtoWriter fills from the end, the fields are written in reverse order.
      // The resulting bytes match the forward encode: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetStringResponse)  {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      // Fields missing from the input keep their defaults of false and "". A repeated tag
      // overwrites the earlier value, and any other tag is kept in unknownFields.
      override fun decode(reader: ProtoReader): GetStringResponse {
        var success: Boolean = false
        var value_: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStringResponse(
            success = success,
            value_ = value_,
            unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields. success and value_ are copied unchanged, because
      // neither WireField is marked as redacted.
      override fun redact(value: GetStringResponse): GetStringResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
