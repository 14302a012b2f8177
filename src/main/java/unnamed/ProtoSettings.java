/*
 * Generated settings message with a boolean and an int. It registers its default instance when the
 * class loads and answers runtime requests through dispatch.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private boolean enabled_;
    private int version_;

    static {
        ProtoSettings messageLite = new ProtoSettings();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, messageLite);
    }

    @Override
    public final Object dispatch(int i) {
        // Requests are numbered from 1. So i = 1 gives byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance. An i of 2 or any other value reaches
        // throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
