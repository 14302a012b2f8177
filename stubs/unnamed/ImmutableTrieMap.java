// Stand-in for a persistent-collections library's immutable hash map (decompiler name ImmutableTrieMap): its node and entry count.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public class ImmutableTrieMap extends AbstractMap {
    public final TrieNode node;
    public final int count;

    public ImmutableTrieMap(TrieNode node, int count) {
        this.node = node;
        this.count = count;
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(node.entries).entrySet();
    }
}
