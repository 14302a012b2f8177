// Stand-in for Compose's vector path node base class that the decompiler left under the unnamed package: its curve/quad flags.
package unnamed;

public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
