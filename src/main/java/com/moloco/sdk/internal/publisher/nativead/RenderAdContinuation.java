/*
 * Continuation for the static m.c. When resumed, it stores the incoming value, sets label's high
 * bit and calls m.c again with itself. It returns the suspension marker as is and boxes any other
 * outcome. L$0, L$1 and L$2 keep an Object, an h and a j1.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.j1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RenderAdContinuation extends ContinuationImpl {
    public Object L$0;
    public com.moloco.sdk.acm.h L$1;
    public j1 L$2;
    public int label;
    public Object result;
    public final m owner;

    public RenderAdContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // resumeWith on ContinuationImpl calls invokeSuspend with the outcome, success or failure,
        // of the awaited call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = m.c(this.owner, null, null, null, this);
        // A suspension marker is returned as is; a completed value is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.boxResult(value);
    }
}
