// Stand-in for the settings sub-message type of a protobuf-lite message (decompiler name SettingsMessage): its default instance.
package unnamed;

public final class SettingsMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
