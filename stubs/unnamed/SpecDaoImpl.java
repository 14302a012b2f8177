// Stand-in for WorkManager's work-spec store (androidx, not on Maven Central) under the name the decompiler gave it: specs by id, each with its constraints' state.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SpecDaoImpl {
    public final Map<String, WorkSpec> specs = new HashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }

    public static class WorkSpec {
        public final String id;
        public boolean constraintsMet;

        public WorkSpec(String id, boolean constraintsMet) {
            this.id = id;
            this.constraintsMet = constraintsMet;
        }
    }
}
