// Stand-in for Compose UI's layout-coordinates functions (androidx, not on Maven Central) under the name the decompiler gave them.
package unnamed;

public final class LayoutPositions {
    public static long positionInWindow(Layout layout) {
        return layout.positionInWindow();
    }
}
