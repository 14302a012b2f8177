// Stand-in for a media library's output buffer: its flags and decoded content.
package unnamed;

public class OutputBuffer {
    public final Object owner;
    public final int mode;
    public int flags;
    public long timeUs;
    public Object content;
    public long subsampleOffsetUs;

    public OutputBuffer(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    /**
     * Stores the offset as given, unlike the media library, which turns its sample-relative offset
     * marker into timeUs.
     */
    public void setContent(long timeUs, Object content, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.content = content;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
