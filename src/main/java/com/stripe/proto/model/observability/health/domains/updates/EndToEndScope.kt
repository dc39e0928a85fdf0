/*
 * Holds an optional Timer in a one-member oneof named event and converts it to and from protobuf
 * wire bytes through ADAPTER. Instances are immutable. Changes go through copy, or through
 * newBuilder followed by Builder.build, and both carry the unrecognized bytes along. ADAPTER
 * sizes, writes, reads and redacts values. It writes field 1 only when updates is set, and it
 * keeps any unrecognized tags as raw bytes so they can be written back out.
 */
package com.stripe.proto.model.observability.health.domains.updates

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.model.observability.health.metrictype.Timer
import okio.ByteString

@Suppress("MagicNumber")
public class EndToEndScope(
    @WireField(
        tag = 1,
        adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
        oneofName = "event"
    )
    public val updates: Timer? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EndToEndScope, EndToEndScope.Builder>(ADAPTER, unknownFields) {
    public fun copy(updates: Timer? = this.updates, unknownFields: ByteString = this.unknownFields):
        EndToEndScope = EndToEndScope(updates, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EndToEndScope) return false
        if (unknownFields != other.unknownFields) return false
        if (updates != other.updates) return false
        return true
    }

    /**
     * The result is cached in the base message's hashCode slot, where zero means not yet computed,
     * so a value that really hashes to zero is recomputed on every call. A null updates
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + updates.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (updates != null) result += """updates=$updates"""
        return result.joinToString(prefix = "EndToEndScope{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Builder {
        val result = Builder()
        result.updates = updates
        // Carrying the unrecognized bytes over lets a rebuilt message re-encode them unchanged and
        // still compare equal to this one.
        result.addUnknownFields(unknownFields)
        return result
    }

    public class Builder : Message.Builder<EndToEndScope, Builder>() {
        @JvmField
        public var updates: Timer? = null

        public fun updates(updates: Timer?): Builder {
            this.updates = updates
            return this
        }

        public override fun build(): EndToEndScope = EndToEndScope(
            updates = updates,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @kotlin.jvm.JvmField
        public val ADAPTER: ProtoAdapter<EndToEndScope> = object : ProtoAdapter<EndToEndScope>(
            FieldEncoding.LENGTH_DELIMITED,
            EndToEndScope::class,
            "type.googleapis.com/com.stripe.proto.model.observability.health.domains.updates.EndToEndScope",
            Syntax.PROTO_3,
            null,
            "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/updates/updates_health.proto"
        ) {
            // A null updates adds nothing, so a message with no timer and no unknown bytes has an
            // encoded size of 0.
            public override fun encodedSize(`value`: EndToEndScope): Int {
                var size = value.unknownFields.size
                size += Timer.ADAPTER.encodedSizeWithTag(1, value.updates)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EndToEndScope) {
                Timer.ADAPTER.encodeWithTag(writer, 1, value.updates)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes are written
            // first here to land after field 1 in the output, giving the same bytes as the forward
            // encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: EndToEndScope) {
                writer.writeBytes(value.unknownFields)
                Timer.ADAPTER.encodeWithTag(writer, 1, value.updates)
            }

            public override fun decode(reader: ProtoReader): EndToEndScope {
                var updates: Timer? = null
                // forEachTag reads until the message ends and returns the bytes of every tag other
                // than 1 that readUnknownField kept; if tag 1 appears twice, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> updates = Timer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EndToEndScope(
                    updates = updates,
                    unknownFields = unknownFields
                )
            }

            // The nested Timer goes through its own redaction, and the unknown bytes are dropped
            // entirely.
            public override fun redact(`value`: EndToEndScope): EndToEndScope = value.copy(
                updates = value.updates?.let(Timer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
