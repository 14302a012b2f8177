// Stand-in for a media player library's listener set; it keeps the events sent.
package unnamed;

import java.util.ArrayList;

public final class PlayerListeners {
    public final ArrayList<Object> events = new ArrayList<>();

    public void sendEvent(int eventFlag, Object event) {
        events.add(event);
    }
}
