// Stand-in for a WorkManager query runner (androidx, not on Maven Central) under the name the decompiler gave it: the database it reads.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkQueryRunner {
    public final WorkDatabase workDatabase;

    public WorkQueryRunner(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
