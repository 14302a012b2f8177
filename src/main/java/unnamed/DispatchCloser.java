/*
 * Defers one of three close actions until close() is called, keeping the arguments in untyped
 * fields and choosing the target call by kind. The caller must pair kind with matching argument
 * types, because close() casts each field without checking.
 */
package unnamed;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchCloser implements yads.bp0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function third;

    public DispatchCloser(Object first, String second, Function third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 1 and puts the list in second and the context in first, which are the slots
     * case 1 of close() reads.
     */
    public DispatchCloser(List list, yads.ec5 activityContext, Function1 callback) {
        this.kind = 1;
        this.second = list;
        this.first = activityContext;
        this.third = callback;
    }

    @Override
    public final void close() {
        switch(this.kind) {
        case 0:
            yads.ec5.a((yads.ec5) this.first, (String) this.second, (Function1) this.third);
            return;
        case 1:
            yads.ec5.a((List) this.second, (yads.ec5) this.first, (Function1) this.third);
            return;
        // Any kind other than 0 or 1 lands here, so the first slot is cast to the xz1 type.
        default:
            yads.xz1.a((yads.xz1) this.first, (String) this.second, (Function0) this.third);
            return;
        }
    }
}
