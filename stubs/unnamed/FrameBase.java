// Stand-in for a media library's ID3 frame base (decompiler name FrameBase): the frame id.
package unnamed;

public abstract class FrameBase {
    public final String id;

    public FrameBase(String id) {
        this.id = id;
    }
}
