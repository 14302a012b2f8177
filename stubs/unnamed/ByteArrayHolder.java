// Stand-in for a media library's scratch bytes.
package unnamed;

public class ByteArrayHolder {
    public final byte[] data;

    public ByteArrayHolder(int size) {
        data = new byte[size];
    }
}
