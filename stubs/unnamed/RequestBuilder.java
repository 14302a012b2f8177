// Stand-in for a Ktor request's header builder: the headers set on it, in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void header(String name, Object value) {
        headers.put(name, String.valueOf(value));
    }
}
