// Stand-in for Compose UI's semantics node with its bounds (androidx, not on Maven Central) under the name the decompiler gave it: the node the accessibility delegate keeps per id.
package unnamed;

public class NodeEntry {
    public final SemanticsNode node;

    public NodeEntry(SemanticsNode node) {
        this.node = node;
    }
}
