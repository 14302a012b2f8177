// Stand-in for a library's unreachable-code marker that the decompiler left under the unnamed package.
package unnamed;

public final class Unreachable {
    public static void fail() {
        throw new IllegalStateException("Unreachable");
    }
}
