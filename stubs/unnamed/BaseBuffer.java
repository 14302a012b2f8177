// Stand-in for a media library's buffer base class that the decompiler left under the unnamed package: its bytes.
package unnamed;

import java.nio.ByteBuffer;

public class BaseBuffer {
    public final ByteBuffer data;

    public BaseBuffer(int bufferSize) {
        data = ByteBuffer.allocate(bufferSize);
    }
}
