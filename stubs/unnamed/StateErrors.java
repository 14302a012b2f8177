// Stand-in for an HTTP client's state check under the name the decompiler gave it.
package unnamed;

public final class StateErrors {
    public static void illegalState(int state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
