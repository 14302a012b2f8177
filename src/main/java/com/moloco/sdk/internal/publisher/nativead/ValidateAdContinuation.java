/*
 * Continuation for the static m.d that keeps two Object values in L$0 and L$1 across suspensions.
 * Resuming stores the result, flags label and calls m.d again with this continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValidateAdContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final m owner;

    public ValidateAdContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31, so the state number held in the lower bits of label
        // is kept.
        this.label |= Integer.MIN_VALUE;
        Object value = m.d(this.owner, null, null, null, this);
        // The suspension marker passes through; completed values are wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.boxResult(value);
    }
}
