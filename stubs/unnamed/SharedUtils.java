// Stand-in for a compiled string helper (decompiler name SharedUtils): appends a number and a closing char and returns the text.
package unnamed;

public final class SharedUtils {
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
