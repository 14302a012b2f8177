// Stand-in for the media player library's timed cue group.
package unnamed;

import java.util.List;

public class TimedItems {
    public final long timeUs;
    public final List items;
    public final int kind;

    public TimedItems(long timeUs, List items, int kind) {
        this.timeUs = timeUs;
        this.items = items;
        this.kind = kind;
    }
}
