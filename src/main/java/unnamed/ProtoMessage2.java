/*
 * A generated message with a bit field and two nested message fields; its shared default instance
 * is registered when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField0;
    private EmbeddedMessage embeddedMessage;
    private ValueMessage valueMessage;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int opCode) {
        // opCode is shifted down by one, so 1 returns the byte 1, 3 a RawMessageInfo, 4 a new
        // instance, 5 a builder and 6 the shared default.
        switch (opCode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
