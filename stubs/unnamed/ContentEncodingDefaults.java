// Stand-in for an HTTP library's default content encodings that the decompiler left under the unnamed package.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ContentEncodingDefaults {
    public static final List<String> names = Arrays.asList("gzip", "deflate", "identity");
}
