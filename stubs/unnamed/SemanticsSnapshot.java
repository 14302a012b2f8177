// Stand-in for Compose UI's copy of a semantics node (androidx, not on Maven Central) under the name the decompiler gave it: its configuration as it was, for the next comparison.
package unnamed;

import java.util.Map;

public class SemanticsSnapshot {
    public final SemanticsConfig config;
    public final SemanticsNode node;

    public SemanticsSnapshot(SemanticsNode node, Map<Integer, NodeEntry> currentNodes) {
        this.node = node;
        this.config = new SemanticsConfig();
        this.config.values.putAll(node.unmergedConfig.values);
    }
}
