// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (decompiler name MessageBuilderBase): the message it builds from.
package unnamed;

public class MessageBuilderBase {
    public final GeneratedMessageBase defaultInstance;

    public MessageBuilderBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
