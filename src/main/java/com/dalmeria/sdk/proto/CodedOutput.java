/*
 * Serializes messages into the protobuf wire format in an in-memory buffer: tags, varints, and
 * length-prefixed strings and nested messages, read back with toByteArray.
 */
package com.dalmeria.sdk.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the protobuf wire format into a byte buffer.
 */
public final class CodedOutput extends OutputSink {

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void writeTag(int fieldNumber, int wireType) {
        // A tag packs the field number above three wire-type bits: field 2 with type 2 gives
        // (2<<3)|2 = 18, one byte.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeInt32NoTag(int value) {
        // The int widens to long with its sign, so a negative value takes ten bytes, as
        // computeInt32Size counts.
        writeVarint(value);
    }

    public void writeString(int fieldNumber, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(fieldNumber, 2);
        writeVarint(bytes.length);
        buffer.write(bytes, 0, bytes.length);
    }

    public void writeInt64NoTag(long value) {
        writeVarint(value);
    }

    public void writeMessage(int fieldNumber, MessageBase message) {
        byte[] bytes = message.toByteArray();
        writeTag(fieldNumber, 2);
        writeVarint(bytes.length);
        buffer.write(bytes, 0, bytes.length);
    }

    /**
     * Writes seven bits per byte, lowest first, with the high bit set on all but the last byte:
     * 300 writes 0xAC, then 0x02.
     */
    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        buffer.write((int) value);
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }
}
