/*
 * A protobuf message with no declared fields that keeps only the unknown fields it was given.
 * ADAPTER decodes by storing every tag it reads as an unknown field, encodes by writing those
 * bytes back out, and redacts by dropping them. Builder and copy rebuild an instance from the same
 * bytes. Equality and hashing therefore depend on the unknown-field bytes alone.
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

public class UpdatesScope(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatesScope, UpdatesScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the stored unknown fields, so build() returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * With no declared fields, two instances are equal exactly when their unknown-field bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatesScope) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "UpdatesScope{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdatesScope =
      UpdatesScope(unknownFields)

  public class Builder : Message.Builder<UpdatesScope, Builder>() {
    override fun build(): UpdatesScope = UpdatesScope(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatesScope> = object : ProtoAdapter<UpdatesScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatesScope::class, 
      "type.googleapis.com/com.stripe.proto.model.observability.health.domains.bbpos.UpdatesScope", 
      Syntax.PROTO_3, 
      null, 
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/bbpos/bbpos_health.proto"
    ) {
      // The size is the raw unknown-field byte count: 5 preserved bytes give 5, and an empty
      // message gives 0.
      override fun encodedSize(`value`: UpdatesScope): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdatesScope) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdatesScope) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdatesScope {
        val token = reader.beginMessage()
        while (true){ 
          // nextTag returns -1 at the end of the message. Every other tag is kept unchanged as an
          // unknown field.
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }

        return UpdatesScope(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Clearing the unknown fields yields an empty message, because there are no known fields to
      // keep.
      override fun redact(`value`: UpdatesScope): UpdatesScope = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
