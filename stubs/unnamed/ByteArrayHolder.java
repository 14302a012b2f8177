// Stand-in for a media library's scratch bytes: big-endian reads from the read position.
package unnamed;

/**
 * Reads big-endian unsigned values from data, each read advancing position.
 */
public class ByteArrayHolder {
    public final byte[] data;
    public int position;

    public ByteArrayHolder(int size) {
        data = new byte[size];
    }

    public ByteArrayHolder(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readLong() {
        return (long) readUnsignedInt() << 32 | readUnsignedInt() & 0xFFFFFFFFL;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
