// Stand-in for Compose UI's default measure-result values (decompiler name ResultDefaults): no alignment lines.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ResultDefaults {
    public static final Map DEFAULT = Collections.emptyMap();
}
