// Stand-in for an ad SDK's callback message under its obfuscated name: a code and a text.
package unnamed;

public final class c74 {
    public final int code;
    public final String text;

    public c74(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
