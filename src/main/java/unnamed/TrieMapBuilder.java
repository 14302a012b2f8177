/*
 * Mutable map over a persistent hash trie that starts from an ImmutableTrieMap's root node and
 * count. Each change replaces the node field with the result of a mutable node operation that
 * receives this builder. Those node operations report back through the replaced and size fields,
 * which put, remove and putAll read after the call. currentRoot turns the current state into an
 * immutable snapshot, and the entry, key and value views read through this builder.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TrieMapBuilder extends AbstractMap implements Map, KMutableMap {

    public ImmutableTrieMap root;
    public LegacyScrollHelper owner;
    public TrieNode node;
    /**
     * Kept in step with the trie by node operations and setSize, so size() returns it without
     * walking the trie.
     */
    public int size;
    /**
     * Value displaced by the latest put or remove. It is reset to null before each call, so an
     * absent key yields null.
     */
    public Object replaced;
    /**
     * Incremented by every setSize call, so any change of size counts as a modification.
     */
    public int modCount;

    public TrieMapBuilder(ImmutableTrieMap map) {
        this.root = map;
        this.owner = new LegacyScrollHelper(19);
        this.node = this.root.node;
        this.size = this.root.count;
    }

    // Returns the immutable snapshot, rebuilding it when the node changed since the last one
    public final ImmutableTrieMap currentRoot() {
        TrieNode currentNode = this.node;
        ImmutableTrieMap snapshot = this.root;
        // A reference comparison. An unchanged node reuses the cached snapshot, and otherwise a
        // fresh owner is created along with the new snapshot.
        if (currentNode != snapshot.node) {
            this.owner = new LegacyScrollHelper(19);
            snapshot = new ImmutableTrieMap(this.node, this.size);
        }
        this.root = snapshot;
        return snapshot;
    }

    public final void setSize(int n) {
        this.size = n;
        this.modCount++;
    }

    @Override
    public final void clear() {
        // Going through setSize means clearing also increments modCount.
        this.node = TrieNode.EMPTY;
        setSize(0);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key uses hash 0, the same as put and remove, so null is stored and found like any
        // other key.
        return this.node.containsKey(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final Set entrySet() {
        // Mode 0 gives the entry view and mode 1 the key view.
        return new TrieMapSetView(0, this);
    }

    @Override
    public final Object get(Object obj) {
        return this.node.get(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final Set keySet() {
        return new TrieMapSetView(1, this);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // The node operation sets replaced when it overwrites an existing key, so this returns the
        // old value or null.
        this.replaced = null;
        this.node = this.node.mutablePut(obj != null ? obj.hashCode() : 0, obj, obj2, 0, this);
        return this.replaced;
    }

    @Override
    public final void putAll(Map map) {
        boolean isTrieMap = map instanceof ImmutableTrieMap;
        TrieMapBuilder builder = null;
        ImmutableTrieMap trieMap = isTrieMap ? (ImmutableTrieMap) map : null;
        if (trieMap == null) {
            if (map instanceof TrieMapBuilder) {
                builder = (TrieMapBuilder) map;
            }
            if (builder != null) {
                trieMap = builder.currentRoot();
            }
        }
        // Fast path for trie-backed maps. A builder argument is first turned into its snapshot,
        // and both cases merge whole nodes in one call.
        if (trieMap != null) {
            IntCounter counter = new IntCounter();
            counter.count = 0;
            int n = this.size;
            TrieNode currentNode = this.node;
            TrieNode otherNode = trieMap.node;
            this.node = currentNode.mutablePutAll(otherNode, 0, counter, this);
            // counter.count ends as the number of keys present in both maps. Example: 3 own
            // entries plus 4 incoming with 1 shared key gives 4 + 3 - 1 = 6.
            int n2 = trieMap.count + n - counter.count;
            // setSize runs only on a real size change, so merging keys that are all already
            // present leaves modCount as it is.
            if (n != n2) {
                this.setSize(n2);
                return;
            }
            return;
        }
        // Any other map falls back to AbstractMap.putAll, which calls put once per entry.
        super.putAll(map);
    }

    @Override
    public final Object remove(Object object) {
        this.replaced = null;
        TrieNode updated = this.node.mutableRemove(object != null ? object.hashCode() : 0, object, 0, this);
        // A null result from the node means the trie became empty. Storing EMPTY keeps node
        // non-null for later calls.
        this.node = updated == null ? TrieNode.EMPTY : updated;
        return this.replaced;
    }

    @Override
    public final boolean remove(Object object, Object object2) {
        int n = this.size;
        TrieNode updated = this.node.mutableRemoveEntry(object != null ? object.hashCode() : 0, object, object2, 0, this);
        this.node = updated == null ? TrieNode.EMPTY : updated;
        // Removal is detected by comparing size before and after, so this relies on the node call
        // updating size through this builder.
        return n != this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new MapValuesView(this, 1);
    }
}
