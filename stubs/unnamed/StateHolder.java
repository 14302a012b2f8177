// Stand-in for kotlinx.coroutines' internal incomplete job state (not public API) under the name the decompiler gave it.
package unnamed;

public interface StateHolder {
    StateContext getContext();

    boolean isActive();
}
