// Stand-in for the Ktor HTTP client under its decompiler name eo1: its attributes (k) and its config's plugin settings (m.b), keyed by plugin key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class eo1 {
    public final zd0 k = new zd0();
    public final Config m = new Config();

    public static class Config {
        public final Map<Object, Object> b = new HashMap<>();
    }
}
