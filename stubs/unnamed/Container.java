// Stand-in for a collection library's map-based multimap under the name the decompiler gave it: collections of values by key, and their total size.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Container {
    public final Map map = new HashMap();
    public int totalSize;
}
