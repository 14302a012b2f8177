// Stand-in for WorkManager's work-tag store (androidx, not on Maven Central) under the name the decompiler gave it: tags by work id.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTagDaoImpl {
    public final Map<String, List<String>> tags = new HashMap<>();

    public List<String> getTags(String id) {
        List<String> found = tags.get(id);
        return found == null ? new ArrayList<>() : new ArrayList<>(found);
    }
}
