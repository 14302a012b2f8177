/*
 * Presents the key-to-collection entries of a Multimap as a set that reads through to its map and
 * writes removals back, so there is no separate copy to keep in step. Lookups swallow type and
 * null errors and answer false. Bulk removal and retention try the parent's implementation first
 * and fall back to per-entry or per-key work when that throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSetBase {
    public EntrySetView(Multimap multimap) {
        super(0);
        this.backingMap = multimap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object object) {
        Collection collection = this.backingMap.map.entrySet();
        // getClass acts as a null check, so a null entry set throws here rather than being treated
        // as empty.
        collection.getClass();
        try {
            return collection.contains(object);
        }
        catch (ClassCastException | NullPointerException runtimeException) {
            // Entries of an incompatible type, or a null lookup the map rejects, count as absent
            // instead of failing the caller.
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap);
    }

    @Override
    public final boolean remove(Object object) {
        if (!this.contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Objects.requireNonNull(entry);
        // Removal goes through the container's map so that its totalSize counter can be kept in
        // step.
        Container container = (Container) this.backingMap.container;
        Object key = entry.getKey();
        Map map = container.map;
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(key);
        }
        catch (ClassCastException | NullPointerException runtimeException) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // Size is read before clear; reading it afterwards would give 0 and leave totalSize
            // too high. For example, a key holding 3 values lowers totalSize by 3.
            int size = collection.size();
            collection.clear();
            container.totalSize -= size;
        }
        // Returns true whenever contains held, even if the map handed back no collection.
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll((Collection) collection);
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
            // Fallback: removes each element in turn and reports true if any single removal
            // changed the set.
            Iterator iterator = collection.iterator();
            boolean bl = false;
            while (iterator.hasNext()) {
                bl |= this.remove(iterator.next());
            }
            return bl;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll((Collection) collection);
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
            // capacity for the key set, sized so it holds all keys without rehashing
            int size = collection.size();
            // For example, 2 keys give capacity 3, 10 keys give ceil(10 / 0.75) = 14, and from
            // 2^30 upward the capacity is capped at Integer.MAX_VALUE.
            if (size < 3) {
                Result.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet keys = new HashSet(size);
            for (Object object : collection) {
                // Only entries this set actually holds contribute keys, so foreign entries do not
                // keep a key from being dropped.
                if (this.contains(object) && object instanceof Map.Entry) {
                    keys.add(((Map.Entry) object).getKey());
                }
            }
            // Retaining by key set drops every key whose entry was missing from the collection.
            return this.backingMap.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        // Counts keys, not values: a key holding five values adds one.
        return this.backingMap.map.size();
    }

    public final Multimap backingMap;
}
