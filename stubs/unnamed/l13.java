// Stand-in for a library's kind-numbered singleton base under its obfuscated name.
package unnamed;

public class l13 {
    public final int kind;

    public l13(int kind) {
        this.kind = kind;
    }
}
