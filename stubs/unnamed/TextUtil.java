// Stand-in for a library's text helpers: a builder's size hint and a code's text.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static int sizeHint(int base, int count, String text) {
        return base + count * (text != null ? text.length() : 4);
    }

    public static String formatCode(int code) {
        return Integer.toString(code);
    }
}
