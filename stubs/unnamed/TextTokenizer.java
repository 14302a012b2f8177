// Stand-in for an ads library's tokenizer of text into words and its word hash.
package unnamed;

public final class TextTokenizer {
    private TextTokenizer() {
    }

    public static String[] tokenize(String text, boolean keepCase) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return new String[0];
        }
        return (keepCase ? trimmed : trimmed.toLowerCase(java.util.Locale.US)).split("\\s+");
    }

    public static int wordHash(String word) {
        return word.hashCode();
    }
}
