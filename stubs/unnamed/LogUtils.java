// Stand-in for an HTTP library's debug log (decompiler name LogUtils): a is the debug switch, b logs a formatted debug line, c a formatted error.
package unnamed;

import android.util.Log;

public final class LogUtils {
    public static final String TAG = "Volley";
    public static boolean a = Log.isLoggable(TAG, Log.VERBOSE);

    public static void b(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void c(String format, Object... args) {
        Log.wtf(TAG, String.format(format, args));
    }
}
