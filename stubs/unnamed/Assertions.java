// Stand-in for a media library's state and argument checks.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
