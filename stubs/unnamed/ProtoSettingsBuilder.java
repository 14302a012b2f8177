// Stand-in for the generated builder of ProtoSettings (decompiler name ProtoSettingsBuilder).
package unnamed;

public final class ProtoSettingsBuilder extends MessageBuilderBase {
    public ProtoSettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
