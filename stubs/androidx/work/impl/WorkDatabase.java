// Stand-in for WorkManager's database (androidx, not on Maven Central): its work-spec and work-tag stores.
package androidx.work.impl;

import unnamed.SpecDaoImpl;
import unnamed.WorkTagDaoImpl;

public class WorkDatabase {
    private final SpecDaoImpl workSpecDao = new SpecDaoImpl();
    private final WorkTagDaoImpl workTagDao = new WorkTagDaoImpl();

    public Object workSpecDao() {
        return workSpecDao;
    }

    public Object workTagDao() {
        return workTagDao;
    }
}
