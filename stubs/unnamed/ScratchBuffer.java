// Stand-in for a second media library's scratch bytes.
package unnamed;

public class ScratchBuffer {
    public final byte[] data;

    public ScratchBuffer(int size) {
        data = new byte[size];
    }
}
