// Stand-in for a library's debug log that the decompiler left under the unnamed package.
package unnamed;

import android.util.Log;

public final class Log2 {
    public static void d(String message) {
        Log.d("Log2", message);
    }
}
