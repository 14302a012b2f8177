package unnamed;

/**
 * String concatenation steps shared by generated code.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String appendAndBuild(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder holding the text followed by the separator, ready for more. */
    public static StringBuilder concatWith(String text, char separator) {
        return new StringBuilder(text).append(separator);
    }

    /** Adds the text's hash to a running hash: (hash + text's hash) * multiplier. */
    public static int addHash(int hash, int multiplier, String text) {
        return (hash + (text != null ? text.hashCode() : 0)) * multiplier;
    }
}
