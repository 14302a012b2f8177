// Stand-in for a media library's failure of an empty argument.
package unnamed;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void failEmpty() {
        throw new IllegalArgumentException("Empty");
    }
}
