/*
 * Continuation for m.g that keeps no locals of its own, only the resume label and the result.
 * Resuming stores the result, marks label and re-enters g with this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveAdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final m owner;

    public ResolveAdContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so the state number in the lower bits of label survives.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.g(null, null, null, this);
        // The suspension marker passes through untouched; other values get wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.boxResult(value);
    }
}
