// Stand-in for a futures library's completion callback.
package unnamed;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
