// Stand-in for a persistent-collections library's builder values view (decompiler name MapValuesView), read-only.
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Iterates an unmodifiable copy, so remove fails, unlike the library's live builder view.
 */
public final class MapValuesView extends AbstractCollection {
    public final TrieMapBuilder builder;
    public final int kind;

    public MapValuesView(TrieMapBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableCollection(new ArrayList(builder.node.entries.values())).iterator();
    }

    @Override
    public int size() {
        return builder.size;
    }
}
