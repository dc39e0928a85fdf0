/*
 * Represents a BER-TLV node whose value is a sequence of child TLV objects, and converts it to
 * bytes and back. Children are kept in order in a list. serialize concatenates their own
 * serializations, prefixes the tag and a length built from the total, and caches the result; each
 * add method clears that cache. The static deserialize reads children from a buffer until the
 * given length is used up, and relies on TlvObject.deserialize to choose each child's type.
 */
package io.mpos.specs.bertlv;

import io.mpos.specs.helper.ByteHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

public class ConstructedTlv extends TlvObject
{
    /**
     * Child order is kept; it is the order serialize writes and the order equals compares.
     */
    protected ArrayList<TlvObject> items = new ArrayList();

    public ConstructedTlv() {}

    public ConstructedTlv(byte[] tagBytes)
    {
        if (tagBytes == null) {
            throw new IllegalArgumentException("The tagBytes must not be null.");
        }
        if (tagBytes.length < 1) {
            throw new IllegalArgumentException("The tagBytes must have length >= 1.");
        }
        this.tagBytes = tagBytes;
    }

    /**
     * Only CLA values above 3 are rejected here; the tag bytes come from the parent class's
     * buildTagBytes.
     */
    public ConstructedTlv(byte cla, int tagNumber)
    {
        if (cla > 3)
            throw new IllegalArgumentException("CLA must be 0x00, 0x01, 0x02 or 0x03.");
        tagBytes = super.buildTagBytes(cla, tagNumber);
    }

    /**
     * Length of the value part only, which is the sum of each child's full serialization: children
     * of 3 and 4 bytes give 7.
     */
    @Override
    protected int getLen()
    {
        int len = 0;
        for (TlvObject item : items) {
            len += item.serialize().length;
        }

        return len;
    }

    public void addItem(TlvObject item)
    {
        // The cache is cleared even when the item is null and nothing is added.
        cacheSerialization = null;
        if (item != null) {
            items.add(item);
        }
    }

    public void addItems(TlvObject... tlvObjects)
    {
        cacheSerialization = null;
        for (TlvObject tlvObject : tlvObjects) {
            if (tlvObject != null) {
                items.add(tlvObject);
            }
        }
    }

    public void addItems(Collection<TlvObject> tlvObjects)
    {
        cacheSerialization = null;
        items.addAll(tlvObjects);
    }

    /**
     * Returns the list field itself, not a copy.
     */
    public ArrayList<TlvObject> getItems() {
        return items;
    }

    /**
     * @return Returns a shallow flat copy of the items.
     */
    @Deprecated
    public ArrayList<TlvObject> getFlatCopyOfItems() {
        return (ArrayList<TlvObject>) items.clone();
    }

    @Override
    public byte[] serialize()
    {
        if (cacheSerialization != null) return cacheSerialization;

        // The buffer is sized to the children's total, so array returns exactly the value bytes
        // with no unused tail.
        ByteBuffer bb = ByteBuffer.allocate(getLen());
        for (TlvObject item : items) {
            bb.put(item.serialize());
        }
        byte[] itemBytes = bb.array();

        byte[] lenBytes = super.buildLenBytes(itemBytes.length);

        // The final layout is tag, length, value: a 2-byte tag, a 1-byte length field and 7 value
        // bytes make a 10-byte array.
        bb = ByteBuffer.allocate(tagBytes.length + lenBytes.length + itemBytes.length);
        bb.put(tagBytes);
        bb.put(lenBytes);
        bb.put(itemBytes);

        cacheSerialization = bb.array();

        return cacheSerialization;
    }

    @Override
    public String toString()
    {
        String subItemString = "none";
        if ((items != null) && (items.size() > 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (TlvObject tlvObject : items) {
                if (tlvObject != null) {
                    stringBuilder.append(tlvObject.toString());
                    stringBuilder.append(", ");
                }
            }
            subItemString = stringBuilder.toString();
        }

        return "ConstructedTlv{" +
                "tagBytes=" + ByteHelper.toHexString(getTagBytes()) +
                (cacheSerialization != null ? ", cacheSerialization=" + ByteHelper.toHexString(cacheSerialization) : "") +
                ", items=[" + subItemString + '\n' +
                "]}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ConstructedTlv that = (ConstructedTlv) o;

        // True when both lists are null, or when both hold equal children in the same order.
        return !(items != null ? !items.equals(that.items) : that.items != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    static TlvObject deserialize(byte[] tagBytes, int len, ByteBuffer bb)
    {
        ConstructedTlv result = new ConstructedTlv(tagBytes);
        // End position of this node's value. Children are read until the buffer reaches it, and a
        // null child is skipped rather than ending the loop.
        int remainingIndex = bb.position() + len;
        while (bb.position() < remainingIndex) {
            TlvObject tlv = TlvObject.deserialize(bb);
            if (tlv != null)
                result.addItem(tlv);
        }
        return result;
    }
}
