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

    public static boolean isDefault(String value) {
        return value.isEmpty();
    }

    public static void writeString(OutputSink output, int fieldNumber, String value) {
        ((CodedOutput) output).writeString(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return OutputSink.computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return OutputSink.computeUInt32SizeNoTag(length) + length;
    }

    public abstract UnknownFields getUnknownFields();

    public abstract void writeTo(OutputSink output) throws ProtoException;

    public abstract int getSerializedSize();

    public abstract boolean isInitialized();

    public abstract MessageDescriptor getDescriptorForType();

    public abstract ExceptionFactory newBuilderForType();

    public abstract FieldAccessTable internalGetFieldAccessorTable();

    public abstract ExceptionFactory toBuilder();

    public final byte[] toByteArray() {
        CodedOutput output = new CodedOutput();
        try {
            writeTo(output);
        } catch (ProtoException e) {
            throw new IllegalStateException(e);
        }
        return output.toByteArray();
    }
}
