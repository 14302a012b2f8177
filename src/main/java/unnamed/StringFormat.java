package unnamed;

/**
 * Appends a value and a suffix and returns the text.
 */
public final class StringFormat {

    private StringFormat() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
