// Stand-in for WorkManager's constraint tracker (androidx, not on Maven Central) under the name the decompiler gave it: the specs it follows and whether all of one id's constraints are met.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConstraintTracker {
    public final Object trackers;
    public final Object callback;
    private final List<SpecDaoImpl.WorkSpec> specs = new ArrayList<>();

    public ConstraintTracker(Object trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    public void replace(List<?> workSpecs) {
        specs.clear();
        for (Object spec : workSpecs) specs.add((SpecDaoImpl.WorkSpec) spec);
    }

    public boolean areAllConstraintsMet(String id) {
        for (SpecDaoImpl.WorkSpec spec : specs) {
            if (spec.id.equals(id) && !spec.constraintsMet) return false;
        }
        return true;
    }
}
