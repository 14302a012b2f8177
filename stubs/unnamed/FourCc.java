// Stand-in for a media library's four-character code format.
package unnamed;

public final class FourCc {
    private FourCc() {
    }

    public static String format(int code) {
        return new String(new char[] {(char) ((code >> 24) & 255), (char) ((code >> 16) & 255),
                (char) ((code >> 8) & 255), (char) (code & 255)});
    }
}
