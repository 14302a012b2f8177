// Stand-in for Google Play services' Task: a task that is already complete.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    protected Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> completed(T result) {
        return new Task<>(result);
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return true;
    }
}
