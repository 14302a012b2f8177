/*
 * Generated message holding a header and two byte chunks, with one default instance created and
 * registered when the class loads. dynamicMethod supplies the message info, blank instances and
 * builders that the runtime asks for. Both static parse methods decode bytes or a stream using
 * that default instance as the template.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private MessageHeader header;
    private ByteChunk payload = ByteChunk.EMPTY;
    /**
     * Starts as the same EMPTY chunk as payload.
     */
    private ByteChunk extra = payload;

    static {
        ProtoMessage3 messageLite = new ProtoMessage3();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, messageLite);
    }

    public final ByteChunk getPayload() {
        return this.payload;
    }

    public final ByteChunk getExtra() {
        return this.extra;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageLite) {
        // Ordinals 2, 3 and 4 give the schema info, a blank message and a builder; every other
        // ordinal returns null.
        switch (MethodOrdinals.ordinalOf(i)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static ProtoMessage3 parseFromBytes(byte[] bArr, ExtensionRegistry registry) throws ProtoParseException {
        // Parses the whole array; a null array fails with NullPointerException when its length is
        // read.
        GeneratedMessageBase messageLite = GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, registry);
        GeneratedMessageBase.checkInitialized(messageLite);
        return (ProtoMessage3) messageLite;
    }

    public static ProtoMessage3 parseFromStream(ByteInput input, ExtensionRegistry registry) {
        ProtoMessage3 messageLite = DEFAULT_INSTANCE;
        return (ProtoMessage3) GeneratedMessageBase.parseFrom(messageLite, input, registry);
    }

    public final MessageHeader getHeader() {
        MessageHeader header = this.header;
        // An unset header reads as the header type's default instance, so callers never get null.
        return header == null ? MessageHeader.getDefaultInstance() : header;
    }
}
