// Stand-in for a library's deferred action that the decompiler left under the unnamed package: the runnable still pending.
package unnamed;

public class DeferredAction {
    public Runnable pending;
}
