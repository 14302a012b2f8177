/*
 * Holds the suspended state of the owner's load call in spilled fields. On resumption,
 * invokeSuspend stores the result, flags the label and re-enters load with this same continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingLoadContinuation extends ContinuationImpl {
    public SuspendLoader spilledOwner;
    public long spilledFirst;
    public long spilledSecond;
    public Object suspendResult;
    public int labelBits;
    public final SuspendLoader owner;

    public SuspendingLoadContinuation(SuspendLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Marks the call as a resumption of the suspended load.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(0L, 0L, this);
    }
}
