// Stand-in for the generated builder of ConfigMessage2 (decompiler name ConfigMessage2Builder).
package unnamed;

public final class ConfigMessage2Builder extends MessageBuilderBase {
    public ConfigMessage2Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
