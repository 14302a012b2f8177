// Stand-in for a collection library's entry iterator of a multimap's map view under the name the decompiler gave it.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator implements Iterator {
    private final Iterator<Map.Entry> entries;

    public EntryIterator(Multimap multimap) {
        entries = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
