/*
 * Continuation for the suspend method a on m. On resume it records the result, marks itself as
 * resumed and re-enters a with itself, then returns either the suspension marker or the boxed
 * outcome. L$0, L$1 and L$2 keep an Object, an h and a j1 across suspensions.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.j1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PrepareAssetsContinuation extends ContinuationImpl {
    public Object L$0;
    public com.moloco.sdk.internal.ortb.model.h L$1;
    public j1 L$2;
    public int label;
    public Object result;
    public final m owner;

    public PrepareAssetsContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31, so the lower bits of label that hold the state
        // number are kept.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.a(null, null, null, 0L, this);
        // A suspension marker is passed up unchanged; any finished value is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.boxResult(value);
    }
}
