// Stand-in for protobuf's ByteString (decompiler name ByteChunk): immutable bytes.
package unnamed;

public final class ByteChunk {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);
    private final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
