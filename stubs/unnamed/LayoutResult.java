// Stand-in for Compose UI's measure result (decompiler name LayoutResult): size, alignment lines, scope and placement block.
package unnamed;

import java.util.Map;

public final class LayoutResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final ScaleScope scope;
    public final Callback placement;

    public LayoutResult(int width, int height, Map alignmentLines, ScaleScope scope, Callback placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.scope = scope;
        this.placement = placement;
    }
}
