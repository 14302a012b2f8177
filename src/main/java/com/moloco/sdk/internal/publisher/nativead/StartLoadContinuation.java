/*
 * Continuation for m.f with no saved locals. Each resume stores the result, sets label's sign bit
 * and returns whatever f returns, including the suspension marker, without boxing it.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final m owner;

    public StartLoadContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, 0L, this);
    }
}
