package com.dalmeria.sdk.proto;

/**
 * Where a message is written, with the sizes of the wire encoding.
 */
public abstract class OutputSink {

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Negative values take ten bytes, as they are sign-extended to 64 bits. */
    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + (value >= 0 ? computeUInt32SizeNoTag(value) : 10);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return computeTagSize(fieldNumber) + size;
    }

    public static int computeMessageSize(int fieldNumber, MessageBase message) {
        int length = message.getSerializedSize();
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(length) + length;
    }
}
