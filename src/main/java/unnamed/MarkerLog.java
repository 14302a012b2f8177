/*
 * Records named, timed markers with thread ids during one request and, on finish, logs the total
 * span and each marker's time since the one before. Both methods lock the log, and markers may
 * only be added before finish. A log collected without finish is finished with a fallback label
 * and a warning.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkerLog {
    public static final boolean DEBUG = LogUtils.a;
    public final ArrayList markers = new ArrayList();
    public boolean finished = false;

    public final synchronized void addMarker(long threadId, String name) {
        if (this.finished) {
            throw new IllegalStateException("Marker added to finished log");
        }
        this.markers.add(new MarkerEntry(name, threadId, SystemClock.elapsedRealtime()));
    }

    public final synchronized void finish(String str) {
        this.finished = true;
        ArrayList arrayList = this.markers;
        long j = 0;
        if (arrayList.size() != 0) {
            long j2 = ((MarkerEntry) arrayList.get(0)).c;
            j = ((MarkerEntry) arrayList.get(arrayList.size() - 1)).c - j2;
        }
        // No markers, one marker, or markers with the same time give a zero span, and nothing is
        // logged.
        if (j <= 0) {
            return;
        }
        // Deltas start from the first marker; markers at 100, 130 and 180 ms log a total of 80,
        // then 0, 30 and 50.
        long j3 = ((MarkerEntry) arrayList.get(0)).c;
        LogUtils.b("", Long.valueOf(j), str);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MarkerEntry markerEntry = (MarkerEntry) it.next();
            LogUtils.b("", Long.valueOf(markerEntry.c - j3), Long.valueOf(markerEntry.b), markerEntry.a);
            j3 = markerEntry.c;
        }
    }

    @Override
    public final void finalize() {
        if (!this.finished) {
            finish("Request on the loose");
            LogUtils.c("Marker log finalized without finish() - uncaught exit point for request");
        }
    }
}
