// Stand-in for Compose UI's scroll observation scope (androidx, not on Maven Central) under the name the decompiler gave it: a node id and the list of observations it belongs to.
package unnamed;

import java.util.List;

public class ScrollObservation {
    public final int id;
    public final List<ScrollObservation> allObservations;

    public ScrollObservation(int id, List<ScrollObservation> allObservations) {
        this.id = id;
        this.allObservations = allObservations;
    }
}
