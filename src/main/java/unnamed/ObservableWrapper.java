/*
 * Wraps a generated message in a builder, leaving all behaviour to the base class.
 */
package unnamed;

public final class ObservableWrapper extends MessageBuilderBase {
    public ObservableWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
