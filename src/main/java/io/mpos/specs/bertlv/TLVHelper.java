/*
 * Static utilities over flat arrays or lists of TLV objects: converting them to and from bytes,
 * searching for a tag through nested constructed nodes, filtering by class, appending and
 * printing. Tag comparison is delegated to TagHierarchyHelper.doesMatch. The search methods walk
 * children with findFirstInternal, depth first and in list order. None of the methods modify the
 * arrays or lists passed in.
 */
package io.mpos.specs.bertlv;

import io.mpos.specs.helper.TagHierarchyHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TLVHelper
{
    public static byte[] serializeFlatTlvObjects(TlvObject[] objects) {
        // Both a null array and an empty array give null rather than an empty byte array.
        if (objects == null || objects.length == 0) {
            return null;
        }

        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        // Objects are concatenated in array order, each with its own tag and length, and no outer
        // wrapper is added.
        for (TlvObject object : objects) {
            byte[] objectBytes = object.serialize();
            try {
                ba.write(objectBytes);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return ba.toByteArray();
    }

    public static TlvObject[] deserializeFlatTlvObjects(byte[] data) {
        // Unlike deserializeTlvObjects, a null input gives null here instead of an empty result.
        if (data == null) return null;

        return deserializeTlvObjects(data).toArray(new TlvObject[0]);
    }

    public static List<TlvObject> deserializeTlvObjects(byte[] data) {
        List<TlvObject> tlvObjectList = new LinkedList<TlvObject>();
        if (data == null) return tlvObjectList;
        ByteBuffer bb = ByteBuffer.wrap(data);

        // The do-while makes at least one read even on an empty buffer. Parsing stops at the first
        // null result or once every byte has been consumed.
        do {
            TlvObject tlvObject = TlvObject.deserialize(bb);
            if (tlvObject == null) {
                break;
            } else {
                tlvObjectList.add(tlvObject);
            }
        } while (bb.remaining() > 0);

        return tlvObjectList;
    }

    public static TlvObject findFirstItemInArray(byte[] tagBytes, TlvObject[] tlvArray) {
        if (tlvArray == null) return null;

        // Returns the top-level entry, not the nested match: a tag found inside a constructed
        // entry returns that constructed entry.
        for (TlvObject item : tlvArray) {
            if (TagHierarchyHelper.doesMatch(tagBytes, item)) {
                return item;
            } else if (!item.isPrimitive() && item.isConstructed() && findFirstInternal(tagBytes, item) != null) {
                return item;
            }
        }

        return null;
    }

    public static PrimitiveTlv findFirstPrimitiveItemInArray(byte[] tagBytes, List<TlvObject> list)
    {
        return findFirstPrimitiveItemInArray(tagBytes, list.toArray(new TlvObject[list.size()]));
    }

    public static PrimitiveTlv findFirstPrimitiveItemInArray(byte[] tagBytes, TlvObject[] tlvArray) {
        if (tlvArray == null) return null;

        for (TlvObject item : tlvArray) {
            if (item.isPrimitive()) {
                if (TagHierarchyHelper.doesMatch(tagBytes, item)) {
                    return (PrimitiveTlv) item;
                }
            } else if(item.isConstructed()) {
                // A constructed top-level entry that itself matches ends the whole search with
                // null, even if later entries contain a matching primitive.
                if (TagHierarchyHelper.doesMatch(tagBytes, item)) {
                    return null;
                } else {
                    // Only a primitive first match counts. If the first depth-first match is
                    // constructed, this entry yields nothing and the loop moves on.
                    TlvObject innerItem = findFirstInternal(tagBytes, item);
                    if (innerItem != null && innerItem.isPrimitive()) {
                        return (PrimitiveTlv) innerItem;
                    }
                }
            }
        }

        return null;
    }

    public static void internalPrettyPrint(StringBuilder string, TlvObject[] tlvArray)
    {
        if (tlvArray == null) {
            string.append("<null>");
            return;
        }
        if (tlvArray.length == 0) {
            string.append("<empty>");
            return;
        }

        string.append('{');
        for (int i=0; i<tlvArray.length; ++i) {
            TlvObject tlv = tlvArray[i];
            if (i > 0) {
                string.append(", ");
            }
            // Entries of any other type, including null, add nothing, although the separator
            // before them is still written.
            if (tlv instanceof PrimitiveTlv) {
                string.append(tlv.toString());
            }
            if (tlv instanceof ConstructedTlv) {
                string.append(tlv.toString());
            }
        }
        string.append('}');
    }

    /**
     * Returns false for a null TLV, a null value or a zero-length value.
     */
    public static boolean isTlvNotNullAndContainsValue(PrimitiveTlv tlv) {
        if (tlv == null) {
            return false;
        }
        if (tlv.getValue() == null) {
            return false;
        }
        if (tlv.getValue().length == 0) {
            return false;
        }
        return true;
    }

    public static String prettyPrint(TlvObject[] tlvArray) {
        StringBuilder string = new StringBuilder();
        internalPrettyPrint(string, tlvArray);

        return string.toString();
    }

    /**
     * Pre-order search: the node is tested before its children, and the first match in child order
     * wins.
     */
    private static TlvObject findFirstInternal(byte[] tagBytes, TlvObject item) {
        if (item == null) return null;
        if (tagBytes == null) return null;
        if (TagHierarchyHelper.doesMatch(tagBytes, item)) {
            return item;
        } else if (item instanceof ConstructedTlv) {
            ConstructedTlv items = (ConstructedTlv) item;
            for (TlvObject innerItem : items.getItems()) {
                TlvObject result = findFirstInternal(tagBytes, innerItem);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static TlvObject[] stripAllTagsWithClass(List<TlvObject> tlvArray, byte cls) {
        List<TlvObject> tlvObjectList = new ArrayList<TlvObject>();

        for (TlvObject tlv : tlvArray) {
            // Keeps the entries whose class differs from cls, in their original order.
            if (tlv.getCla() != cls) {
                tlvObjectList.add(tlv);
            }
        }

        return tlvObjectList.toArray(new TlvObject[tlvObjectList.size()]);
    }

    public static TlvObject[] stripAllTagsWithClass(TlvObject[] tlvArray, byte cls) {
        return stripAllTagsWithClass(new ArrayList<TlvObject>(Arrays.asList(tlvArray)), cls);
    }

    public static TlvObject[] getExtendedWithTlvObject(TlvObject[] tlvArray, TlvObject toAdd) {
        // Always allocates a new array one element longer. toAdd goes in the last slot even when
        // it is null, and the input array is left unchanged.
        TlvObject[] newArray = new TlvObject[tlvArray.length + 1];
        System.arraycopy(tlvArray, 0, newArray, 0, tlvArray.length);
        newArray[newArray.length - 1] = toAdd;

        return newArray;
    }

}
