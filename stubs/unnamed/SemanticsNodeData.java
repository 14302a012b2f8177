// Stand-in for Compose UI's semantics node made from its source (androidx, not on Maven Central) under the name the decompiler gave it: the merged configuration when asked to merge.
package unnamed;

public class SemanticsNodeData {
    public final Object source;
    public final boolean mergingEnabled;

    public SemanticsNodeData(Object source, boolean mergingEnabled) {
        this.source = source;
        this.mergingEnabled = mergingEnabled;
    }

    public SemanticsConfig config() {
        return source instanceof SemanticsNode ? ((SemanticsNode) source).config() : new SemanticsConfig();
    }
}
