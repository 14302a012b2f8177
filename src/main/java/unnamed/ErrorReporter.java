package unnamed;

import android.util.Log;

/** Reports a publisher's integration mistake, or a failure handed to it, in the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("Solrivia", message);
    }

    public void onFailed(Throwable error) {
        Log.e("Solrivia", "failed", error);
    }
}
