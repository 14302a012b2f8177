// Stand-in for a compiled string helper (decompiler name StringUtil): appends three parts to a builder and returns the text.
package unnamed;

public final class StringUtil {
    public static String concat(String first, String second, StringBuilder builder, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
