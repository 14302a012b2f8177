/*
 * Resume state for FlowRunner.run: on resume it records the result, sets the top bit of label, and
 * calls run again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestartingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PendingFlow flow;

    public RestartingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowRunner.run(null, this);
    }
}
