// Stand-in for Compose UI's Brush (decompiler name PaintSource).
package unnamed;

public interface PaintSource {
}
