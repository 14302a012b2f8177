// Stand-in for Compose UI's lookup of a scroll observation by node id (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

import java.util.List;

public final class ScrollLookup {
    public static ScrollObservation find(int id, List<ScrollObservation> observations) {
        for (ScrollObservation observation : observations) {
            if (observation.id == id) return observation;
        }
        return null;
    }
}
