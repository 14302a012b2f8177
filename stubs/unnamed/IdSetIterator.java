// Stand-in for an int-set iterator (androidx, not on Maven Central) under the name the decompiler gave it: walks a copy, so the set itself may lose ids meanwhile.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class IdSetIterator {
    private final Iterator<Integer> ids;

    public IdSetIterator(Set<Integer> set) {
        this.ids = new ArrayList<>(set).iterator();
    }

    public boolean hasNext() {
        return ids.hasNext();
    }

    public Object next() {
        return ids.next();
    }
}
