// Stand-in for ExoPlayer's renderer failure (decompiler name RendererException).
package unnamed;

public class RendererException extends Exception {
}
