// Stand-in for an ads library's database task; the stored records are kept in memory.
package unnamed;

import java.util.ArrayList;

public class DatabaseTask implements Runnable {
    public static final ArrayList<Object> stored = new ArrayList<>();

    public final DatabaseExecutor executor;
    public final Object record;
    public final boolean replace;
    public final int kind;

    public DatabaseTask(DatabaseExecutor executor, Object record, boolean replace, int kind) {
        this.executor = executor;
        this.record = record;
        this.replace = replace;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (stored) {
            stored.add(record);
        }
    }
}
