// Stand-in for Compose's path parser (decompiler name PathNodeParser): its nodes; a renderer piece, it adds no segments to the path.
package unnamed;

import java.util.ArrayList;

public class PathNodeParser {
    public final Object nodes = new ArrayList<Object>();

    public DrawPath toPath(DrawPath path) {
        return path;
    }
}
