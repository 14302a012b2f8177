package unnamed;

/**
 * Throws the failures that the generated code reports where a value it needs is absent.
 */
public final class Failure2 {

    private Failure2() {
    }

    /** A value that must be there is null. */
    public static void fail() {
        throw new NullPointerException();
    }
}
