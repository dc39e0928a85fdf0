/*
 * Holds a proto3 message with two strings, version and absoluteFilePath, along with any wire bytes
 * it does not recognize. The companion ADAPTER converts it to and from protobuf bytes. Instances
 * are immutable, so changes go through newBuilder or copy, and Builder.build wraps any buffered
 * unknown bytes into a new instance. Empty strings are never written, so a decoded message with a
 * tag absent gets "" for that field. equals and hashCode both include unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ApplySettingsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val version: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val absoluteFilePath: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsRequest, ApplySettingsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.absoluteFilePath = absoluteFilePath
    // Passes the unrecognized bytes into the builder so that calling build again keeps them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsRequest) return false
    // Unknown bytes count toward equality, so two messages with the same strings but different
    // extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (absoluteFilePath != other.absoluteFilePath) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hashCode field inherited from Message as a cache; 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + absoluteFilePath.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the value for display; unknownFields never appear in this text.
    result += """version=${sanitize(version)}"""
    result += """absoluteFilePath=${sanitize(absoluteFilePath)}"""
    return result.joinToString(prefix = "ApplySettingsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    version: String = this.version,
    absoluteFilePath: String = this.absoluteFilePath,
    unknownFields: ByteString = this.unknownFields,
  ): ApplySettingsRequest = ApplySettingsRequest(version, absoluteFilePath, unknownFields)

  class Builder : Message.Builder<ApplySettingsRequest, Builder>() {
    @JvmField
    var version: String = ""

    @JvmField
    var absoluteFilePath: String = ""

    fun version(version: String): Builder {
      this.version = version
      return this
    }

    fun absoluteFilePath(absoluteFilePath: String): Builder {
      this.absoluteFilePath = absoluteFilePath
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, or empty if none were
    // added.
    override fun build(): ApplySettingsRequest {
      return ApplySettingsRequest(
        version = version,
        absoluteFilePath = absoluteFilePath,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ApplySettingsRequest> =
        object : ProtoAdapter<ApplySettingsRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          ApplySettingsRequest::class,
          "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsRequest",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
          override fun encodedSize(`value`: ApplySettingsRequest): Int {
            var size = value.unknownFields.size
            // Empty strings add nothing, matching OMIT_IDENTITY; for version "1.0" the cost is one
            // key byte, one length byte and three data bytes, 5 in all.
            if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
            if (value.absoluteFilePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.absoluteFilePath)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: ApplySettingsRequest) {
            // Known fields are written in tag order and the unknown bytes last; the byte count
            // must agree with encodedSize.
            if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
            if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.absoluteFilePath)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsRequest) {
            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode and yield the same byte order.
            writer.writeBytes(value.unknownFields)
            if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.absoluteFilePath)
            if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
          }

          override fun decode(reader: ProtoReader): ApplySettingsRequest {
            var version: String = ""
            var absoluteFilePath: String = ""
            // forEachTag reads until the message ends and returns the bytes kept by
            // readUnknownField; if a tag repeats, the last value wins because each read
            // overwrites.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> version = ProtoAdapter.STRING.decode(reader)
                2 -> absoluteFilePath = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ApplySettingsRequest(
              version = version,
              absoluteFilePath = absoluteFilePath,
              unknownFields = unknownFields
            )
          }

          // Redaction keeps both strings and drops only the unknown bytes.
          override fun redact(`value`: ApplySettingsRequest): ApplySettingsRequest =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
