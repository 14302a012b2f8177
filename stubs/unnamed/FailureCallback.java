// Stand-in for a library callback that the decompiler left under the unnamed package: told of a failure.
package unnamed;

public interface FailureCallback {
    void onFailure(Throwable throwable);
}
