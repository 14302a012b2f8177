// Stand-in for the header message type of a protobuf-lite message (decompiler name MessageHeader): its default instance.
package unnamed;

public final class MessageHeader {
    private static final MessageHeader DEFAULT_INSTANCE = new MessageHeader();

    public static MessageHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
