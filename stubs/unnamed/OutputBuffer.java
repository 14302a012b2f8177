// Stand-in for the media player library's subtitle output buffer.
package unnamed;

public class OutputBuffer {
    public final Object owner;
    private int flags;
    public long timeUs;
    public TimedItems content;
    public long offsetUs;

    public OutputBuffer(Object owner, int kind) {
        this.owner = owner;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setContent(long timeUs, TimedItems content, long offsetUs) {
        this.timeUs = timeUs;
        this.content = content;
        this.offsetUs = offsetUs;
    }
}
