// Stand-in for Compose UI's semantics node (androidx, not on Maven Central) under the name the decompiler gave it: its id, own configuration, merged configuration, layout node and source.
package unnamed;

public class SemanticsNode {
    public final int id;
    public final SemanticsConfig unmergedConfig;
    public final Object layoutNode;
    public final Object source;

    public SemanticsNode(int id, SemanticsConfig unmergedConfig, Object layoutNode, Object source) {
        this.id = id;
        this.unmergedConfig = unmergedConfig;
        this.layoutNode = layoutNode;
        this.source = source;
    }

    public SemanticsConfig config() {
        return unmergedConfig;
    }
}
