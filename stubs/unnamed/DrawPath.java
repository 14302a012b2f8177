// Stand-in for Compose's path (decompiler name DrawPath) over an android Path.
package unnamed;

import android.graphics.Path;

public class DrawPath extends Path {
}
