/*
 * Holds an optional Counter for the no-certificates event as an immutable protobuf message,
 * converted to and from bytes by the companion ADAPTER that is also passed to the Message base
 * class. Builder, newBuilder() and copy() derive new instances. Tags the decoder does not
 * recognize are kept as unknownFields, written back on encode and counted in equality, while
 * redact() drops them.
 */
package com.stripe.proto.model.observability.health.domains.httpserver

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.model.observability.health.metrictype.Counter
import okio.ByteString

/**
 * A scope specific to certificate related events
 */
public class CertificateScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.observability.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "noCertificates"
  )
  public val no_certificates: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CertificateScope, CertificateScope.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are carried over too, so building an unmodified builder yields an instance
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.no_certificates = no_certificates
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(no_certificates: Counter? = this.no_certificates, unknownFields: ByteString =
      this.unknownFields): CertificateScope = CertificateScope(no_certificates, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertificateScope) return false
    if (unknownFields != other.unknownFields) return false
    if (no_certificates != other.no_certificates) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, with zero meaning not yet computed, so a hash that comes out
    // as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (no_certificates?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null counter is left out, so an empty message prints as CertificateScope{}.
    if (no_certificates != null) result += """no_certificates=$no_certificates"""
    return result.joinToString(prefix = "CertificateScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CertificateScope, Builder>() {
    @JvmField
    public var no_certificates: Counter? = null

    public fun no_certificates(no_certificates: Counter?): Builder {
      this.no_certificates = no_certificates
      return this
    }

    public override fun build(): CertificateScope = CertificateScope(no_certificates,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CertificateScope> = object :
        ProtoAdapter<CertificateScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      CertificateScope::class, 
      "type.googleapis.com/com.stripe.proto.model.observability.health.domains.httpserver.CertificateScope", 
      Syntax.PROTO_3, 
      null, 
      "proto/src/main/proto/com/stripe/terminal/proto/model/observability/health/domains/httpserver/httpserver_health.proto"
    ) {
      public override fun encodedSize(`value`: CertificateScope): Int {
        var size = value.unknownFields.size
        // Wire counts nothing for a null value, so an absent counter adds no bytes beyond the
        // unknown fields.
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.no_certificates)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CertificateScope): Unit {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.no_certificates)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first
      // here to land after tag 1, matching the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: CertificateScope): Unit {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.no_certificates)
      }

      public override fun decode(reader: ProtoReader): CertificateScope {
        var no_certificates: Counter? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read replaces the previous value, so the last
            // one wins.
            1 -> no_certificates = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CertificateScope(no_certificates, unknownFields)
      }

      // Redaction clears every unknown field and lets Counter's own adapter redact the nested
      // value; a null counter stays null.
      public override fun redact(`value`: CertificateScope): CertificateScope =
          value.copy(no_certificates = value.no_certificates?.let(Counter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
