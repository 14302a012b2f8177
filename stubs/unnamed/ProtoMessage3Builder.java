// Stand-in for the generated builder of ProtoMessage3 (decompiler name ProtoMessage3Builder).
package unnamed;

public final class ProtoMessage3Builder extends MessageBuilderBase {
    public ProtoMessage3Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
