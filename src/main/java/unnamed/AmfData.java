/*
 * Decodes AMF0-encoded values from a ByteArrayHolder, advancing its read position as it goes.
 * readAmfData switches on a type byte the caller has already read and recurses for the entries of
 * objects, ECMA arrays and strict arrays. readEcmaArray and readAmfString are its shared helpers.
 * Entries whose type is not handled decode to null and are left out of the resulting map or list.
 * The three instance fields are not written by the shown code.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfData extends PayloadReader {
    public long duration;
    public long[] keyframeFilePositions;
    public long[] keyframeTimes;

    public static Serializable readAmfData(int type, ByteArrayHolder data) {
        switch (type) {
            case 0:
                // Type 0 is an 8-byte IEEE 754 double, read as raw long bits and converted.
                return Double.longBitsToDouble(data.readLong());
            case 1:
                // Only a byte equal to 1 gives true, so 2 or 255 read as false.
                return data.readUnsignedByte() == 1;
            case 2:
                return readAmfString(data);
            case 3: {
                HashMap<String, Serializable> map = new HashMap<>();
                while (true) {
                    // Object entries have no count and repeat key, type and value until the end
                    // marker, so the loop exits only through the return below.
                    String key = readAmfString(data);
                    int valueType = data.readUnsignedByte();
                    // Type 9 marks the end of an object
                    if (valueType == 9) {
                        return map;
                    }
                    Serializable value = readAmfData(valueType, data);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
            }
            case 8:
                return readEcmaArray(data);
            case 10: {
                int count = data.readUnsignedInt();
                // The capacity is clamped by the bytes left, so a corrupt count cannot force a
                // huge allocation before reading starts.
                ArrayList<Serializable> list = new ArrayList<>(initialCapacity(count, data));
                for (int i = 0; i < count; i++) {
                    Serializable value = readAmfData(data.readUnsignedByte(), data);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            case 11: {
                // The date is a double of epoch milliseconds, truncated to long, followed by a
                // 2-byte field that is skipped.
                Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
                data.skipBytes(2);
                return date;
            }
            default:
                return null;
        }
    }

    public static HashMap readEcmaArray(ByteArrayHolder data) {
        int count = data.readUnsignedInt();
        // A corrupt count of 1,000,000 with only 20 bytes left gives a capacity of 20.
        HashMap<String, Serializable> map = new HashMap<>(initialCapacity(count, data));
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            Serializable value = readAmfData(data.readUnsignedByte(), data);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static int initialCapacity(int count, ByteArrayHolder data) {
        // Every entry takes at least one byte, so the remaining data bounds the entry count
        return Math.min(count, Math.max(0, data.data.length - data.position));
    }

    /**
     * Reads an unsigned 16-bit length and then that many bytes, decoded with the platform default
     * charset.
     */
    public static String readAmfString(ByteArrayHolder data) {
        int size = data.readUnsignedShort();
        int offset = data.position;
        // The position advances before decoding, so the next read starts after the string.
        data.skipBytes(size);
        return new String(data.data, offset, size);
    }

    public AmfData(Object output) {
        super(output);
    }
}
