/*
 * Holds at most one of three Timer values, check, download or install, as a oneof named event, and
 * converts it to and from protobuf wire bytes through ADAPTER. The constructor rejects any
 * instance with more than one of them set. Every path that creates an instance, namely copy,
 * Builder.build and ADAPTER.decode, goes through that check. Builder's setters keep the rule by
 * clearing the other two fields. ADAPTER writes only the non-null field and keeps unrecognized
 * tags as raw bytes for re-encoding and equality.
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
import com.squareup.wire.internal.countNonNull
import com.stripe.proto.model.observability.health.metrictype.Timer
import okio.ByteString

@Suppress("MagicNumber")
public class StageScope(
    @WireField(
        tag = 1,
        adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
        oneofName = "event"
    )
    public val check: Timer? = null,
    @WireField(
        tag = 2,
        adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
        oneofName = "event"
    )
    public val download: Timer? = null,
    @WireField(
        tag = 3,
        adapter = "com.stripe.proto.model.observability.health.metrictype.Timer#ADAPTER",
        oneofName = "event"
    )
    public val install: Timer? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StageScope, StageScope.Builder>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the arguments that are set. If check and install are both given, the
        // count is 2 and require throws IllegalArgumentException; having all three null is
        // allowed.
        require(countNonNull(check, download, install) <= 1) {
            "At most one of check, download, install may be non-null"
        }
    }

    /**
     * Each omitted argument keeps its current value, so copy(download = t) on a value whose check
     * is already set yields two set fields and fails the init check.
     */
    public fun copy(
        check: Timer? = this.check,
        download: Timer? = this.download,
        install: Timer? = this.install,
        unknownFields: ByteString = this.unknownFields
    ): StageScope = StageScope(check, download, install, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StageScope) return false
        if (unknownFields != other.unknownFields) return false
        if (check != other.check) return false
        if (download != other.download) return false
        if (install != other.install) return false
        return true
    }

    /**
     * The hash is cached the same way the base message does it, with zero meaning not computed.
     * Fields are mixed in declaration order with multiplier 37, and a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + check.hashCode()
            result = result * 37 + download.hashCode()
            result = result * 37 + install.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (check != null) result += """check=$check"""
        if (download != null) result += """download=$download"""
        if (install != null) result += """install=$install"""
        return result.joinToString(prefix = "StageScope{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Builder {
        val result = Builder()
        result.check = check
        result.download = download
        result.install = install
        result.addUnknownFields(unknownFields)
        return result
    }

    /**
     * The fields are public JvmFields, so assigning them directly skips the clearing done by the
     * setters below and can make build throw.
     */
    public class Builder : Message.Builder<StageScope, Builder>() {
        @JvmField
        public var check: Timer? = null

        @JvmField
        public var download: Timer? = null

        @JvmField
        public var install: Timer? = null

        /**
         * Setting one member of the oneof clears the other two, even when the given value is null,
         * so after this call at most one field is set.
         */
        public fun check(check: Timer?): Builder {
            this.check = check
            this.download = null
            this.install = null
            return this
        }

        public fun download(download: Timer?): Builder {
            this.download = download
            this.check = null
            this.install = null
            return this
        }

        public fun install(install: Timer?): Builder {
            this.install = install
            this.check = null
            this.download = null
            return this
        }

        /**
         * Builds through the constructor, so the at-most-one check runs here as well.
         */
        public override fun build(): StageScope = StageScope(
            check = check,
            download = download,
            install = install,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @kotlin.jvm.JvmField
        public val ADAPTER: ProtoAdapter<StageScope> = object : ProtoAdapter<StageScope>(
            FieldEncoding.LENGTH_DELIMITED,
            StageScope::class,
            "type.googleapis.com/com.stripe.proto.model.observability.health.domains.updates.StageScope",
            Syntax.PROTO_3,
            null,
            "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/updates/updates_health.proto"
        ) {
            public override fun encodedSize(`value`: StageScope): Int {
                var size = value.unknownFields.size
                size += Timer.ADAPTER.encodedSizeWithTag(1, value.check)
                size += Timer.ADAPTER.encodedSizeWithTag(2, value.download)
                size += Timer.ADAPTER.encodedSizeWithTag(3, value.install)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: StageScope) {
                Timer.ADAPTER.encodeWithTag(writer, 1, value.check)
                Timer.ADAPTER.encodeWithTag(writer, 2, value.download)
                Timer.ADAPTER.encodeWithTag(writer, 3, value.install)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order after the unknown bytes because the reverse
            // writer prepends. The finished output therefore reads tags 1, 2, 3 and then the
            // unknown data, matching the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: StageScope) {
                writer.writeBytes(value.unknownFields)
                Timer.ADAPTER.encodeWithTag(writer, 3, value.install)
                Timer.ADAPTER.encodeWithTag(writer, 2, value.download)
                Timer.ADAPTER.encodeWithTag(writer, 1, value.check)
            }

            public override fun decode(reader: ProtoReader): StageScope {
                var check: Timer? = null
                var download: Timer? = null
                var install: Timer? = null
                // Each member tag overwrites only its own variable. Input carrying both tag 1 and
                // tag 3 therefore leaves two fields set, and the constructor below throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> check = Timer.ADAPTER.decode(reader)
                        2 -> download = Timer.ADAPTER.decode(reader)
                        3 -> install = Timer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StageScope(
                    check = check,
                    download = download,
                    install = install,
                    unknownFields = unknownFields
                )
            }

            // Only the member that is set goes through Timer redaction, and the unknown bytes are
            // dropped; at most one field is set, so the result still passes the init check.
            public override fun redact(`value`: StageScope): StageScope = value.copy(
                check = value.check?.let(Timer.ADAPTER::redact),
                download = value.download?.let(Timer.ADAPTER::redact),
                install = value.install?.let(Timer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The base message is Serializable, and this pins its serialized form to a fixed version.
         */
        private const val serialVersionUID: Long = 0L
    }
}
