/*
 * Generated-style message holding an optional settings submessage and a flags field. A single
 * default instance is registered with GeneratedMessageBase when the class loads. It serves as the
 * prototype for parseFrom and newBuilder, and dynamicMethod answers the base class's requests for
 * message info, new instances and builders.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsMessage settings;
    private int flags;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage parseFrom(ByteInput input, ExtensionRegistry registry) {
        return (ConfigMessage)GeneratedMessageBase.parseFrom(ConfigMessage.DEFAULT_INSTANCE, input, registry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder)ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final void setSettings(SettingsMessage settings) {
        this.settings = settings;
        // Bit 0 of bitField0 records that settings has been set.
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // Ordinal 2 yields the message info, 3 a fresh message and 4 a builder bound to the
        // default instance; any other ordinal yields null.
        switch(MethodOrdinals.ordinalOf(method)) {
            case 2: {
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settings = this.settings;
        // When settings was never set, the SettingsMessage default instance is returned instead of
        // null.
        return settings == null ? SettingsMessage.getDefaultInstance() : settings;
    }
}
