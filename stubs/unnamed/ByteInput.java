// Stand-in for protobuf's CodedInputStream (decompiler name ByteInput): bytes and a read position.
package unnamed;

public final class ByteInput {
    public final byte[] data;
    public int position;

    public ByteInput(byte[] data) {
        this.data = data;
    }

    public int remaining() {
        return data.length - position;
    }
}
