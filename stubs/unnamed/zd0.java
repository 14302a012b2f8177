// Stand-in for Ktor's attribute map under its decompiler name zd0: a(key, make) gets or makes a value, f(key, value) puts one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class zd0 {
    private final Map<Object, Object> values = new HashMap<>();

    public synchronized Object a(Object key, Function0<?> make) {
        Object value = values.get(key);
        if (value == null) {
            value = make.invoke();
            values.put(key, value);
        }
        return value;
    }

    public synchronized void f(Object key, Object value) {
        values.put(key, value);
    }
}
