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
}
