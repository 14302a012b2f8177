// Stand-in for a persistent-collections library's hash-trie node (decompiler name TrieNode): one node holding all entries, copied on
// the first change made under a builder's owner token and changed in place after that.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps every entry in one hash map and ignores the hash and shift arguments, unlike the library's
 * node, which spreads keys over child nodes by their hash bits.
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new HashMap<>(), null);

    final HashMap<Object, Object> entries;
    private final Object owner;

    private TrieNode(HashMap<Object, Object> entries, Object owner) {
        this.entries = entries;
        this.owner = owner;
    }

    private TrieNode editable(TrieMapBuilder builder) {
        return owner != null && owner == builder.owner ? this : new TrieNode(new HashMap<>(entries), builder.owner);
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return entries.containsKey(key);
    }

    public Object get(int hash, int shift, Object key) {
        return entries.get(key);
    }

    public TrieNode mutablePut(int hash, Object key, Object value, int shift, TrieMapBuilder builder) {
        TrieNode node = editable(builder);
        boolean present = node.entries.containsKey(key);
        Object old = node.entries.put(key, value);
        if (present) {
            builder.replaced = old;
        } else {
            builder.setSize(builder.size + 1);
        }
        return node;
    }

    public TrieNode mutablePutAll(TrieNode other, int shift, IntCounter counter, TrieMapBuilder builder) {
        TrieNode node = editable(builder);
        for (Map.Entry<Object, Object> entry : other.entries.entrySet()) {
            if (node.entries.containsKey(entry.getKey())) counter.count++;
            node.entries.put(entry.getKey(), entry.getValue());
        }
        return node;
    }

    public TrieNode mutableRemove(int hash, Object key, int shift, TrieMapBuilder builder) {
        if (!entries.containsKey(key)) return this;
        TrieNode node = editable(builder);
        builder.replaced = node.entries.remove(key);
        builder.setSize(builder.size - 1);
        return node.entries.isEmpty() ? null : node;
    }

    public TrieNode mutableRemoveEntry(int hash, Object key, Object value, int shift, TrieMapBuilder builder) {
        if (!entries.containsKey(key) || !Objects.equals(entries.get(key), value)) return this;
        return mutableRemove(hash, key, shift, builder);
    }
}
