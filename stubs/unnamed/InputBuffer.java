// Stand-in for a media library's input buffer: its bytes, time and flags.
package unnamed;

import java.nio.ByteBuffer;

public class InputBuffer {
    public final int mode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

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
