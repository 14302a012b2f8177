/*
 * Wraps an upstream flow and collects it through a CollectorAdapter, built with mode 1, around the
 * downstream collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowDelegate implements Flow {

    public final Flow flow;

    public FlowDelegate(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.flow.collect(new CollectorAdapter(collector, 1), continuation);
        // The suspension marker is passed through so the caller suspends, and any finished result
        // is replaced by Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
