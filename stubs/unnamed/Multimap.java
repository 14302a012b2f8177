// Stand-in for a collection library's map view of a multimap under the name the decompiler gave it: the key-to-values map and the multimap it belongs to.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class Multimap {
    public final Map map;
    public final Object container;

    public Multimap(Container container) {
        this.container = container;
        this.map = container.map;
    }

    public void clear() {
        for (Object values : map.values()) ((Collection) values).clear();
        map.clear();
        ((Container) container).totalSize = 0;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public Set keySet() {
        return map.keySet();
    }
}
