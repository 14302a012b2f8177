// Stand-in for the config sub-message type of a protobuf-lite message (decompiler name ConfigParams): its default instance.
package unnamed;

public final class ConfigParams {
    private static final ConfigParams DEFAULT_INSTANCE = new ConfigParams();

    public static ConfigParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
