// Stand-in for WorkManager's logger (androidx, not on Maven Central) under the name the decompiler gave it: debug and error lines at or above minLevel.
package unnamed;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    public int minLevel = Log.INFO;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) Log.d(tag, message);
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        if (minLevel <= Log.ERROR) Log.e(tag, message, error);
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }
}
