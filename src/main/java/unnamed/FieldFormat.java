package unnamed;

/**
 * Appends a flag and a suffix and returns the text.
 */
public final class FieldFormat {

    private FieldFormat() {
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
