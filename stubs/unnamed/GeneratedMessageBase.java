// Stand-in for protobuf-lite's GeneratedMessageLite under the decompiler name GeneratedMessageBase (the shrunk build numbers its
// dynamic methods ordinal + 1: 1 is-initialized, 3 message info, 4 new instance, 5 new builder). With no message schema here it
// parses only empty input, which is every field at its default.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, GeneratedMessageBase message);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static GeneratedMessageBase defaultInstanceOf(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    static GeneratedMessageBase parseEmpty(GeneratedMessageBase defaultInstance, int length) {
        if (length != 0) throw new IllegalArgumentException("no schema to parse " + length + " bytes with");
        return (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null);
    }

    public static GeneratedMessageBase parsePartialFrom(GeneratedMessageBase defaultInstance, byte[] data, int length,
                                                        ExtensionRegistry registry) throws ProtoParseException {
        try {
            return parseEmpty(defaultInstance, length);
        } catch (IllegalArgumentException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }

    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, ByteInput input, ExtensionRegistry registry) {
        return parseEmpty(defaultInstance, input.remaining());
    }

    public static void checkInitialized(GeneratedMessageBase message) {
    }
}
