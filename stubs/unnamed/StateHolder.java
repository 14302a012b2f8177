// Stand-in for the decompiler's name of a library state holder: kotlinx.coroutines' internal
// incomplete job state (ContextHolder), read by NativeAdUtils' composables as Compose's state.
package unnamed;

public interface StateHolder {
    StateContext getContext();

    boolean isActive();

    /** The Compose state it holds; the job states here hold none. */
    default ObservableState getState() {
        throw new UnsupportedOperationException("not a Compose state");
    }
}
