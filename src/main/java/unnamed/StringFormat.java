package unnamed;

/**
 * Appends a value and a suffix and returns the text.
 */
public final class StringFormat {

    private StringFormat() {
    }

    public static void appendPair(int first, int second, String separator, String suffix, StringBuilder builder) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
