/*
 * Gives the wire messages their shared plumbing: string default checks, string writing and sizing,
 * builder hooks and toByteArray. Subclasses implement writeTo and getSerializedSize, which must
 * agree byte for byte because a parent computes its own size from getSerializedSize. The builder
 * hooks throw unless a subclass overrides toBuilder.
 */
package com.dalmeria.sdk.proto;

import java.nio.charset.StandardCharsets;

/**
 * Base of the SDK's wire messages.
 */
public abstract class MessageBase implements MessageDescriptor {

    public UnknownFields unknownFields = UnknownFields.EMPTY;
    public int memoizedSize = -1;
    public int memoizedHashCode;

    protected MessageBase() {
    }

    protected MessageBase(ExceptionFactory builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * An empty string is the default and is left off the wire; a null value throws
     * NullPointerException.
     */
    public static boolean isDefault(String value) {
        return value.isEmpty();
    }

    /**
     * Works only on a CodedOutput; any other sink throws ClassCastException.
     */
    public static void writeString(OutputSink output, int fieldNumber, String value) {
        ((CodedOutput) output).writeString(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return OutputSink.computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    /**
     * Counts the length prefix plus the UTF-8 bytes, not the chars: "héllo" is 6 bytes, so 1 + 6 =
     * 7.
     */
    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return OutputSink.computeUInt32SizeNoTag(length) + length;
    }

    public abstract void writeTo(OutputSink output) throws ProtoException;

    public abstract int getSerializedSize();

    public UnknownFields getUnknownFields() {
        return unknownFields;
    }

    public boolean isInitialized() {
        return true;
    }

    public MessageDescriptor getDescriptorForType() {
        return this;
    }

    /** Only messages the SDK changes after building have a builder of their own. */
    public ExceptionFactory newBuilderForType() {
        // Throws unless the subclass overrides toBuilder.
        return toBuilder();
    }

    public ExceptionFactory toBuilder() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no builder");
    }

    public FieldAccessTable internalGetFieldAccessorTable() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no field table");
    }

    public final byte[] toByteArray() {
        CodedOutput output = new CodedOutput();
        try {
            writeTo(output);
        } catch (ProtoException e) {
            // Wraps the checked ProtoException, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return output.toByteArray();
    }
}
