package unnamed;

import android.util.Log;

/** Reports a publisher's integration mistake in the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("Solrivia", message);
    }
}
