/*
 * Represents a BER-TLV node whose value is a plain byte array, together with its tag. serialize
 * writes tag, length and value, then caches the bytes; nothing in this class clears that cache,
 * and only the constructors set the value field. The static deserialize reads exactly the
 * announced number of value bytes from a buffer.
 */
package io.mpos.specs.bertlv;

import io.mpos.specs.helper.ByteHelper;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class PrimitiveTlv extends TlvObject
{
    protected byte[] value = null;

    public PrimitiveTlv(byte[] tagBytes, byte[] value)
    {
        if (value == null)
            throw new IllegalArgumentException("The value must not be null.");
        if (tagBytes == null) {
            throw new IllegalArgumentException("The tagBytes must not be null.");
        }
        if (tagBytes.length < 1) {
            throw new IllegalArgumentException("The tagBytes must have length >= 1.");
        }
        this.tagBytes = tagBytes;
        // Stores the caller's array reference, so later changes to that array also change this
        // object's value.
        this.value = value;
    }

    public PrimitiveTlv(byte cla, int tagNumber, byte[] value)
    {
        if (value == null)
            throw new IllegalArgumentException("The value must not be null.");
        if (cla > 3)
            throw new IllegalArgumentException("CLA must be 0x00, 0x01, 0x02 or 0x03.");
        tagBytes = super.buildTagBytes(cla, tagNumber);

        this.value = value;
    }

    @Override
    protected int getLen()
    {
        // Only the value bytes count, not the tag or the length field.
        return value.length;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public byte[] serialize()
    {
        if (cacheSerialization != null) return cacheSerialization;

        byte[] lenBytes = super.buildLenBytes(value.length);

        ByteBuffer bb = ByteBuffer.allocate(tagBytes.length + lenBytes.length + value.length);
        bb.put(tagBytes);
        bb.put(lenBytes);
        bb.put(value);

        cacheSerialization = bb.array();
        return cacheSerialization;
    }

    @Override
    public String toString()
    {
        // The value itself is not printed; the cached serialization appears only after serialize
        // has run.
        return "PrimitiveTlv{" +
                "tagBytes=" + ByteHelper.toHexString(getTagBytes()) +
                (cacheSerialization != null ? ", cacheSerialization=" + ByteHelper.toHexString(cacheSerialization) : "") +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PrimitiveTlv that = (PrimitiveTlv) o;

        // Compares the contents of the two arrays, not their identity.
        if (!Arrays.equals(value, that.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (value != null ? Arrays.hashCode(value) : 0);
        return result;
    }

    static TlvObject deserialize(byte[] tagBytes, int lenValue, ByteBuffer bb)
    {
        // Checks the announced length against the unread bytes before allocating. A length of 5
        // with 3 bytes left throws BufferUnderflowException and leaves the position unchanged.
        if (lenValue > bb.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] value = new byte[lenValue];
        bb.get(value);

        return new PrimitiveTlv(tagBytes, value);
    }
}
