// Stand-in for Compose UI's semantics configuration (androidx, not on Maven Central) under the name the decompiler gave it: the values of a node by key, in the order they were set.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsConfig implements Iterable<Map.Entry<SemanticsKey, Object>> {
    public final Map<SemanticsKey, Object> values = new LinkedHashMap<>();

    public static Object getOrNull(SemanticsConfig config, SemanticsKey key) {
        return config.values.get(key);
    }

    public boolean containsKey(SemanticsKey key) {
        return values.containsKey(key);
    }

    public Object getRequired(SemanticsKey key) {
        if (!values.containsKey(key)) throw new IllegalStateException("Key not in semantics configuration: " + key);
        return values.get(key);
    }

    @Override
    public Iterator<Map.Entry<SemanticsKey, Object>> iterator() {
        return values.entrySet().iterator();
    }
}
