// Stand-in for a persistent-collections library's builder views (decompiler name TrieMapSetView): kind 0 the entries, 1 the keys, read-only.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class TrieMapSetView extends AbstractSet {
    public final int kind;
    public final TrieMapBuilder builder;

    public TrieMapSetView(int kind, TrieMapBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableCollection(new ArrayList(kind == 0 ? builder.node.entries.entrySet() : builder.node.entries.keySet())).iterator();
    }

    @Override
    public int size() {
        return builder.size;
    }
}
