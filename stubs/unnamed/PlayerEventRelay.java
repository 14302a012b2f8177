// Stand-in for a media player library's analytics event sender under the name the decompiler gave it (PlayerEventRelay): the event time, the sent events and the listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerEventRelay {
    public final ListenerSet listeners = new ListenerSet();
    public final ListenerSet listenerSet = listeners;
    public final List<Object[]> sent = new ArrayList<>();

    public Object currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object time, int eventId, Callback event) {
        sent.add(new Object[] {time, eventId, event});
    }
}
