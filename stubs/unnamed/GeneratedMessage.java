// Stand-in for protobuf-lite's GeneratedMessageLite as another shrunk build names it (decompiler name GeneratedMessage): its dynamic method takes the method number alone.
package unnamed;

public abstract class GeneratedMessage extends GeneratedMessageBase {
    public abstract Object dispatch(int method);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        return dispatch(method);
    }
}
