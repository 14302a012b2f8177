// Stand-in for the media player library's decoder input buffer.
package unnamed;

import java.nio.ByteBuffer;

public class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    private int flags;
    public final int mode;

    public InputBuffer(int mode) {
        this.mode = mode;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) data.clear();
    }
}
