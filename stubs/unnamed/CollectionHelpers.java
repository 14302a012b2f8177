// Stand-in for a library's collection helper that the decompiler left under the unnamed package.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionHelpers {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
