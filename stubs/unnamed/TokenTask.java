// Stand-in for androidx.core's posted recreation step (not on Maven Central) under the name the decompiler gave it: kind 1 hands the callbacks the activity token.
package unnamed;

public final class TokenTask implements Runnable {
    public final int kind;
    public final RestartLifecycleCallbacks callbacks;
    public final Object token;

    public TokenTask(int kind, RestartLifecycleCallbacks callbacks, Object token) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
