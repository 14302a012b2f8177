// Stand-in for WorkManager's coroutine worker (androidx, not on Maven Central): only the member DelegatingTask calls, doing nothing.
package androidx.work;

public class CoroutineWorker {
    public static void a(CoroutineWorker worker) {
    }
}
