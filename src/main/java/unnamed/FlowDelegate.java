package unnamed;

public final class FlowDelegate implements DataFlow {

    public final UpstreamFlow flow;

    public FlowDelegate(UpstreamFlow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(ItemCollector collector, Continuation2 continuation) {
        Object collect = this.flow.collect(new CollectorAdapter(collector, 1), continuation);
        // The suspension marker is handed back unchanged so the caller suspends. Otherwise
        // collection finished and Unit is returned.
        return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
