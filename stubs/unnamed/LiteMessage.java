// Stand-in for protobuf-lite's GeneratedMessageLite as a third shrunk build names it (decompiler name LiteMessage): parses from bytes.
package unnamed;

public abstract class LiteMessage extends GeneratedMessageBase {
    public abstract Object dispatch(int method, LiteMessage parent);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        return dispatch(method, (LiteMessage) message);
    }

    public static GeneratedMessageBase parsePartialFrom(LiteMessage defaultInstance, ByteChunk data, ExtensionRegistry registry) {
        return parseEmpty(defaultInstance, data.size());
    }
}
