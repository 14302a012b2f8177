// Stand-in for a library's platform version constant under the name the decompiler gave it.
package unnamed;

import android.os.Build;

public final class Versions {
    public static final int current = Build.VERSION.SDK_INT;
}
