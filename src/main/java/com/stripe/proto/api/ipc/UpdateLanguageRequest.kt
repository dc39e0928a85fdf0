/*
 * Defines a proto3 request message that carries a language string and an optional country code,
 * along with its Builder, copy, equality and the ADAPTER that reads and writes its wire form.
 * Messages are immutable, so changes go through newBuilder() or copy(), and build() gathers any
 * buffered unknown fields. ADAPTER writes tag 1 only when language is non-empty, so an empty
 * language and an absent one decode the same. countryCode stays nullable, which keeps its absence
 * distinct. Tags the message does not know survive a decode and re-encode through unknownFields.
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

class UpdateLanguageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val language: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  val countryCode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateLanguageRequest, UpdateLanguageRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a builder with every field and the unknown bytes, so build() on an unchanged builder
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.language = language
    builder.countryCode = countryCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateLanguageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (language != other.language) return false
    if (countryCode != other.countryCode) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
    // comes out 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + language.hashCode()
      result = result * 37 + (countryCode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """language=${sanitize(language)}"""
    // A null countryCode is left out of the text entirely, while language is always listed, even
    // when it is empty.
    if (countryCode != null) result += """countryCode=${sanitize(countryCode)}"""
    return result.joinToString(prefix = "UpdateLanguageRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    language: String = this.language,
    countryCode: String? = this.countryCode,
    unknownFields: ByteString = this.unknownFields
  ): UpdateLanguageRequest = UpdateLanguageRequest(language, countryCode, unknownFields)

  class Builder : Message.Builder<UpdateLanguageRequest, Builder>() {
    var language: String = ""

    var countryCode: String? = null

    fun language(language: String) = apply {
      this.language = language
    }

    fun countryCode(countryCode: String?) = apply {
      this.countryCode = countryCode
    }

    override fun build(): UpdateLanguageRequest = UpdateLanguageRequest(
      language,
      countryCode,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateLanguageRequest> = object :
        ProtoAdapter<UpdateLanguageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateLanguageRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.UpdateLanguageRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(value: UpdateLanguageRequest): Int {
        var size = value.unknownFields.size
        // Example: language "en" adds one key byte, one length byte and two content bytes, 4 in
        // all, while an empty language adds nothing, matching encode.
        if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.language)
        // countryCode is not gated on emptiness, so an empty but non-null code is still handed to
        // the adapter and kept apart from null.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.countryCode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateLanguageRequest) {
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryCode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the steps run in the opposite order
      // to the forward encode to produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: UpdateLanguageRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryCode)
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
      }

      override fun decode(reader: ProtoReader): UpdateLanguageRequest {
        var language: String = ""
        var countryCode: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, each assignment overwrites the last, so the final occurrence wins,
            // and a missing tag leaves the default.
            1 -> language = ProtoAdapter.STRING.decode(reader)
            2 -> countryCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateLanguageRequest(
          language = language,
          countryCode = countryCode,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields, and language and countryCode are kept as they are.
      override fun redact(value: UpdateLanguageRequest): UpdateLanguageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
