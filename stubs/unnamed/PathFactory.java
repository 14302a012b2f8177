// Stand-in for Compose's path factory (decompiler name PathFactory).
package unnamed;

public final class PathFactory {
    private PathFactory() {
    }

    public static DrawPath create() {
        return new DrawPath();
    }
}
