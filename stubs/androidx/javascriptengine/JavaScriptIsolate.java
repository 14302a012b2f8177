// Stand-in for androidx.javascriptengine's JavaScriptIsolate (not served by Maven Central).
// One global scope per isolate, run by Rhino on the isolate's own thread. A script whose value is
// a Promise resolves the future once the promise settles (the sandbox's promise-return feature).
package androidx.javascriptengine;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class JavaScriptIsolate implements AutoCloseable {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "JavaScriptIsolate");
        t.setDaemon(true);
        return t;
    });
    private ScriptableObject scope;

    JavaScriptIsolate() {
    }

    public ListenableFuture<String> evaluateJavaScriptAsync(String code) {
        SettableFuture<String> future = SettableFuture.create();
        try {
            thread.execute(() -> evaluate(code, future));
        } catch (RuntimeException e) {
            future.setException(new IllegalStateException("isolate is closed", e));
        }
        return future;
    }

    private void evaluate(String code, SettableFuture<String> future) {
        Context cx = Context.enter();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setInterpretedMode(true);
            if (scope == null) {
                scope = cx.initStandardObjects();
            }
            Object value = cx.evaluateString(scope, code, "isolate", 1, null);
            if (value instanceof NativePromise) {
                ScriptableObject.callMethod(cx, (Scriptable) value, "then", new Object[] {
                        new Settle(future, false), new Settle(future, true)});
            } else {
                future.set(asString(value));
            }
            cx.processMicrotasks();
        } catch (RhinoException e) {
            // Script errors and rejected promises fail the future with IllegalStateException in
            // this stub, where androidx completes it with its EvaluationFailedException.
            future.setException(new IllegalStateException(e.details(), e));
        } catch (RuntimeException e) {
            future.setException(e);
        } finally {
            Context.exit();
        }
    }

    private static String asString(Object value) {
        return value == null || value instanceof Undefined ? "" : Context.toString(value);
    }

    @Override
    public void close() {
        thread.shutdownNow();
    }

    /** Completes the future with a promise's value, or with its rejection. */
    private static final class Settle extends BaseFunction {
        private final SettableFuture<String> future;
        private final boolean rejected;

        Settle(SettableFuture<String> future, boolean rejected) {
            this.future = future;
            this.rejected = rejected;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            String value = args.length > 0 ? asString(args[0]) : "";
            if (rejected) {
                future.setException(new IllegalStateException(value));
            } else {
                future.set(value);
            }
            return Undefined.instance;
        }
    }
}
