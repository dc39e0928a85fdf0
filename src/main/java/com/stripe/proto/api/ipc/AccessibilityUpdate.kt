/*
 * Defines protobuf message classes for the Wire runtime: an outer AccessibilityUpdate and its
 * nested TalkbackSessionStatus, which carries a SessionType enum. AccessibilityUpdate has one
 * nullable field in the oneof "updateMessage". Messages are immutable and are changed through
 * newBuilder then build, or through copy. Bytes the decoder does not recognise are kept in
 * unknownFields, so they survive a decode and re-encode. Each companion ADAPTER encodes its own
 * fields and delegates nested ones: AccessibilityUpdate's adapter hands field 1 to
 * TalkbackSessionStatus.ADAPTER, which hands its field to SessionType.ADAPTER.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

actual class AccessibilityUpdate actual constructor(
    talkbackSessionStatus: AccessibilityUpdate.TalkbackSessionStatus?,
  unknownFields: ByteString
) : Message<AccessibilityUpdate, AccessibilityUpdate.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus#ADAPTER",
    oneofName = "updateMessage",
    schemaIndex = 0,
  )
  /**
   * Null means the oneof is unset, and the field is then neither encoded nor printed.
   */
  actual val talkbackSessionStatus: TalkbackSessionStatus? = talkbackSessionStatus

  /**
   * The builder starts with the current field and unknown bytes, so calling build() with no
   * changes yields an equal message.
   */
  actual override fun newBuilder(): Builder {
    val builder = Builder()
    builder.talkbackSessionStatus = talkbackSessionStatus
    builder.addUnknownFields(unknownFields)
    return builder
  }

  actual override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccessibilityUpdate) return false
    // Unknown bytes take part in equality, so two messages that differ only in unrecognised data
    // are unequal.
    if (unknownFields != other.unknownFields) return false
    if (talkbackSessionStatus != other.talkbackSessionStatus) return false
    return true
  }

  actual override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really is 0 is just recomputed on each call with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An unset status contributes 0.
      result = result * 37 + (talkbackSessionStatus?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  actual override fun toString(): String {
    val result = mutableListOf<String>()
    // With the field unset the result is "AccessibilityUpdate{}".
    if (talkbackSessionStatus != null) result += """talkbackSessionStatus=$talkbackSessionStatus"""
    return result.joinToString(prefix = "AccessibilityUpdate{", separator = ", ", postfix = "}")
  }

  actual fun copy(talkbackSessionStatus: TalkbackSessionStatus?, unknownFields: ByteString):
      AccessibilityUpdate = AccessibilityUpdate(talkbackSessionStatus, unknownFields)

  actual class Builder : Message.Builder<AccessibilityUpdate, Builder>() {
    // A new builder starts unset, matching a message decoded without tag 1.
    actual var talkbackSessionStatus: TalkbackSessionStatus? = null

    actual fun talkbackSessionStatus(talkbackSessionStatus: TalkbackSessionStatus?): Builder {
      this.talkbackSessionStatus = talkbackSessionStatus
      return this
    }

    // buildUnknownFields returns the bytes collected through addUnknownFields.
    actual override fun build(): AccessibilityUpdate = AccessibilityUpdate(talkbackSessionStatus,
        buildUnknownFields())
  }

  actual class TalkbackSessionStatus actual constructor(
    sessionType: SessionType,
    unknownFields: ByteString
  ) : Message<TalkbackSessionStatus, TalkbackSessionStatus.Builder>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus${'$'}SessionType#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    /**
     * OMIT_IDENTITY means NONE, the zero value, is never written and is restored by decode's
     * default.
     */
    actual val sessionType: SessionType = sessionType

    actual override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sessionType = sessionType
      builder.addUnknownFields(unknownFields)
      return builder
    }

    actual override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TalkbackSessionStatus) return false
      if (unknownFields != other.unknownFields) return false
      if (sessionType != other.sessionType) return false
      return true
    }

    actual override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sessionType.hashCode()
        hashCode = result
      }
      return result
    }

    actual override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer nullable field, sessionType is always printed, even when it is NONE.
      result += """sessionType=$sessionType"""
      return result.joinToString(prefix = "TalkbackSessionStatus{", separator = ", ", postfix =
          "}")
    }

    actual fun copy(sessionType: SessionType, unknownFields: ByteString): TalkbackSessionStatus =
        TalkbackSessionStatus(sessionType, unknownFields)

    actual class Builder : Message.Builder<TalkbackSessionStatus, Builder>() {
      // Defaults to NONE, the same value decode uses when tag 1 is absent.
      actual var sessionType: SessionType = SessionType.NONE

      actual fun sessionType(sessionType: SessionType): Builder {
        this.sessionType = sessionType
        return this
      }

      actual override fun build(): TalkbackSessionStatus = TalkbackSessionStatus(sessionType,
          buildUnknownFields())
    }

    /**
     * value is the number written on the wire for each constant.
     */
    actual enum class SessionType(
      actual override val `value`: Int,
    ) : WireEnum {
      NONE(0),
      HEADPHONES(1),
      SPEAKER(2),
      ;

      actual companion object {
        @JvmField
        actual val ADAPTER: ProtoAdapter<SessionType> =
            object : EnumAdapter<SessionType>(SessionType::class, PROTO_3, NONE) {
          override fun fromValue(`value`: Int): SessionType? = SessionType.fromValue(value)
        }

        @JvmStatic
        actual fun fromValue(`value`: Int): SessionType? = when (value) {
          0 -> NONE
          1 -> HEADPHONES
          2 -> SPEAKER
          else -> null
        }
      }
    }

    actual companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      actual val ADAPTER: ProtoAdapter<TalkbackSessionStatus> =
          object : ProtoAdapter<TalkbackSessionStatus>(
        FieldEncoding.LENGTH_DELIMITED, 
        TalkbackSessionStatus::class, 
        "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate.TalkbackSessionStatus", 
        PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
      ) {
        override fun encodedSize(`value`: TalkbackSessionStatus): Int {
          // Size is counted the same way encode writes: unknown bytes, plus field 1 only when it
          // is not NONE. A NONE status with no unknown bytes therefore measures 0.
          var size = value.unknownFields.size
          if (value.sessionType != SessionType.NONE) size +=
              SessionType.ADAPTER.encodedSizeWithTag(1, value.sessionType)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TalkbackSessionStatus) {
          // The forward writer emits field 1 first and the preserved unknown bytes after it.
          if (value.sessionType != SessionType.NONE) SessionType.ADAPTER.encodeWithTag(writer, 1,
              value.sessionType)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: TalkbackSessionStatus) {
          // ReverseProtoWriter builds output from the end backwards. Writing the unknown bytes
          // first places them after field 1, giving the same byte order as the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.sessionType != SessionType.NONE) SessionType.ADAPTER.encodeWithTag(writer, 1,
              value.sessionType)
        }

        override fun decode(reader: ProtoReader): TalkbackSessionStatus {
          var sessionType: SessionType = SessionType.NONE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                sessionType = SessionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unrecognised enum number, such as 5, is kept as a varint unknown field
                // instead of being dropped, so re-encoding writes it back out.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return TalkbackSessionStatus(sessionType, unknownFields)
        }

        // Redaction clears only the unknown bytes and keeps sessionType.
        override fun redact(`value`: TalkbackSessionStatus): TalkbackSessionStatus = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  actual companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    actual val ADAPTER: ProtoAdapter<AccessibilityUpdate> = object :
        ProtoAdapter<AccessibilityUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccessibilityUpdate::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate", 
      PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: AccessibilityUpdate): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null status. A non-null status with NONE and no
        // unknown bytes still costs two bytes, the tag and a zero length, so setting the oneof
        // stays visible on the wire.
        size += TalkbackSessionStatus.ADAPTER.encodedSizeWithTag(1, value.talkbackSessionStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AccessibilityUpdate) {
        // encodeWithTag writes nothing for null, which is how an unset oneof is left out.
        TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1, value.talkbackSessionStatus)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AccessibilityUpdate) {
        writer.writeBytes(value.unknownFields)
        TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1, value.talkbackSessionStatus)
      }

      override fun decode(reader: ProtoReader): AccessibilityUpdate {
        var talkbackSessionStatus: TalkbackSessionStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence is decoded and the assignment keeps
            // only the last one.
            1 -> talkbackSessionStatus = TalkbackSessionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccessibilityUpdate(talkbackSessionStatus, unknownFields)
      }

      // Redaction recurses into the nested status through its own adapter, so unknown bytes are
      // cleared at both levels.
      override fun redact(`value`: AccessibilityUpdate): AccessibilityUpdate = value.copy(
        talkbackSessionStatus = value.talkbackSessionStatus?.let(TalkbackSessionStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
