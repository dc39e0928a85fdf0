/*
 * Represents a protobuf message with no declared fields, so each instance carries only the
 * unknown-field bytes it was decoded or built with. ADAPTER reads every tag into those bytes,
 * writes them back verbatim and reports their length as the encoded size. Equality, hashing, copy
 * and the Builder all compare or pass along just these bytes, so a decode-then-encode round trip
 * keeps whatever fields the sender included.
 */
package com.stripe.proto.model.observability.health.domains.bbpos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class AndroidScope(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidScope, AndroidScope.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Seeds the builder with this message's unknown bytes so that build() returns a message equal to
   * this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * With no declared fields, only the unknown bytes decide equality, so any two instances without
   * unknown fields are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidScope) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AndroidScope{}"

  fun copy(unknownFields: ByteString = this.unknownFields): AndroidScope = AndroidScope(unknownFields)

  class Builder : Message.Builder<AndroidScope, Builder>() {
    override fun build(): AndroidScope = AndroidScope(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidScope> = object : ProtoAdapter<AndroidScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidScope::class, 
      "type.googleapis.com/com.stripe.proto.model.observability.health.domains.bbpos.AndroidScope", 
      Syntax.PROTO_3, 
      null, 
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/bbpos/bbpos_health.proto"
    ) {
      override fun encodedSize(`value`: AndroidScope): Int {
        // The size is just the retained bytes: a message decoded from 5 bytes of unknown fields
        // reports 5.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AndroidScope) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AndroidScope) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AndroidScope {
        // The message has no fields, so every tag is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidScope(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves an empty message that encodes to zero bytes.
      override fun redact(`value`: AndroidScope): AndroidScope = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
