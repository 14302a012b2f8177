// Stand-in for Compose foundation's window insets (decompiler name InsetsSource): each edge in pixels.
package unnamed;

public interface InsetsSource {
    int getLeft(ScreenDensity density, LayoutDirectionKind layoutDirection);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, LayoutDirectionKind layoutDirection);

    int getBottom(ScreenDensity density);
}
