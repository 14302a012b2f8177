package unnamed;

import java.util.List;

public final class DispatchCloser implements yads.bp0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Payload third;

    public DispatchCloser(Object first, String second, Payload third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The list goes into second and the context into first, matching the casts in case 1.
     */
    public DispatchCloser(List list, yads.ec5 activityContext, Callback callback) {
        this.kind = 1;
        this.second = list;
        this.first = activityContext;
        this.third = callback;
    }

    @Override
    public final void close() {
        switch(this.kind) {
        case 0:
            yads.ec5.a((yads.ec5) this.first, (String) this.second, (Callback) this.third);
            return;
        case 1:
            yads.ec5.a((List) this.second, (yads.ec5) this.first, (Callback) this.third);
            return;
        // Any kind other than 0 or 1 reads third as an Action.
        default:
            yads.xz1.a((yads.xz1) this.first, (String) this.second, (Action) this.third);
            return;
        }
    }
}
