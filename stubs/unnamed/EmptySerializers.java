// Stand-in for a media library's argument check.
package unnamed;

public final class EmptySerializers {
    private EmptySerializers() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
