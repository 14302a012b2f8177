// Stand-in for Compose UI's joining of a text list (androidx, not on Maven Central) under the name the decompiler gave it: the items joined with ", ".
package unnamed;

import java.util.List;

public final class TextLists {
    public static String join(List<?> items) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) joined.append(", ");
            joined.append(item);
        }
        return joined.toString();
    }
}
