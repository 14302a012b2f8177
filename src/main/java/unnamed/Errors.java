package unnamed;

/**
 * Throws the errors that the generated code reports.
 */
public final class Errors {

    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
