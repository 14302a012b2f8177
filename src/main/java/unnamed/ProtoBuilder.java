/*
 * Builder for a generated message that passes the message straight to the base builder.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
