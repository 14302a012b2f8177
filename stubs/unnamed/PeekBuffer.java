// Stand-in for a third media library's scratch bytes.
package unnamed;

public class PeekBuffer {
    public final byte[] data;

    public PeekBuffer(int size) {
        data = new byte[size];
    }
}
