// Stand-in for a media library's items shown from a time.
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
