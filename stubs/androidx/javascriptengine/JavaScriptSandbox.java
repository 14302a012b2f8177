// Stand-in for androidx.javascriptengine's JavaScriptSandbox (not served by Maven Central).
// The real sandbox runs V8 in the WebView package's process; this one runs scripts in Rhino.
package androidx.javascriptengine;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class JavaScriptSandbox implements AutoCloseable {
    public static final String JS_FEATURE_PROMISE_RETURN = "JS_FEATURE_PROMISE_RETURN";

    private JavaScriptSandbox() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static ListenableFuture<JavaScriptSandbox> createConnectedInstanceAsync(Context context) {
        return Futures.immediateFuture(new JavaScriptSandbox());
    }

    public boolean isFeatureSupported(String feature) {
        return JS_FEATURE_PROMISE_RETURN.equals(feature);
    }

    public JavaScriptIsolate createIsolate() {
        return new JavaScriptIsolate();
    }

    @Override
    public void close() {
    }
}
