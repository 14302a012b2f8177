/*
 * Callable that runs one of two lookups chosen by kind. Its three inputs are stored untyped and
 * cast only when call runs, so a mismatch fails there with ClassCastException.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecQuery implements Callable {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object extra;

    public WorkSpecQuery(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a runner, a list to fill and a work id. It appends that id's tags
                // to the caller's list as a side effect, then returns the work spec.
                WorkQueryRunner runner = (WorkQueryRunner) this.source;
                ArrayList arrayList = (ArrayList) this.target;
                String str = (String) this.extra;
                WorkDatabase workDatabase = runner.workDatabase;
                arrayList.addAll(((WorkTagDaoImpl) workDatabase.workTagDao()).getTags(str));
                return ((SpecDaoImpl) workDatabase.workSpecDao()).getWorkSpec(str);
            default:
                // Any other kind hands the three objects, as display, point and helper target, to
                // a static helper and returns its result.
                return yads.zj4.a((Display) this.source, (Point) this.target, (yads.zj4) this.extra);
        }
    }
}
