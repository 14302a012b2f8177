/*
 * Appends values to a caller's StringBuilder and returns its whole text, so text already in the
 * builder leads the result and the builder keeps the additions.
 */
package unnamed;

/**
 * String building steps shared by generated toString code.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /**
     * A whole float keeps its decimal point: append(b, 2f, '%') adds "2.0%".
     */
    public static String append(StringBuilder builder, float value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String first, String separator, StringBuilder builder, String second) {
        return builder.append(first).append(separator).append(second).toString();
    }

    /**
     * Builds a new string without any builder, e.g. join(3, 4, "x") gives "3x4".
     */
    public static String join(int first, int second, String separator) {
        return first + separator + second;
    }

    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }
}
