// Stand-in for the generated builder of PayloadMessage (decompiler name PayloadMessageBuilder).
package unnamed;

public final class PayloadMessageBuilder extends MessageBuilderBase {
    public PayloadMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
