// Stand-in for the media player library's assertions.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void checkArgument(boolean argument) {
        if (!argument) throw new IllegalArgumentException();
    }
}
