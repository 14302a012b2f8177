// Stand-in for an HTTP library's header set that the decompiler left under the unnamed package: set replaces a header's value.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Headers {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void set(String name, String value) {
        values.put(name, value);
    }
}
