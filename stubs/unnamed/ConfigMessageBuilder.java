// Stand-in for the generated builder of ConfigMessage (decompiler name ConfigMessageBuilder).
package unnamed;

public final class ConfigMessageBuilder extends MessageBuilderBase {
    public ConfigMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
