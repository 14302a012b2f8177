// Stand-in for Compose UI's vector path node (decompiler name VectorPathNode): its paint, alpha, scale and tint; invalidate counts redraw requests.
package unnamed;

public class VectorPathNode {
    public PaintSource brush;
    public float alpha = 1f;
    public float scale = 1f;
    public int tint;
    public boolean tintChanged;
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
