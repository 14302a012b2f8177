package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ForwardingCollector flow;

   public FlowCollectContinuation(ForwardingCollector flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this continuation as resuming, so emit reuses it
      // instead of allocating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
