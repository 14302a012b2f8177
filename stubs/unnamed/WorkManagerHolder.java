// Stand-in for WorkManager's instance (androidx, not on Maven Central) under the name the decompiler gave it: its database of work specs and its constraint trackers.
package unnamed;

import android.content.Context;

public class WorkManagerHolder {
    private static WorkManagerHolder instance;
    public final Database database = new Database();
    public final Object trackers = new Object();

    public static synchronized WorkManagerHolder getInstance(Context context) {
        if (instance == null) instance = new WorkManagerHolder();
        return instance;
    }

    public static class Database extends androidx.work.impl.WorkDatabase {
    }
}
