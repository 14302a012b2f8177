// Stand-in for the Facebook bolts task's completion source.
package com.facebook.bolts;

public class TaskCompletionSource {
    public Object result;
    public Exception error;
    public boolean cancelled;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setCancelled() {
        cancelled = true;
    }
}
