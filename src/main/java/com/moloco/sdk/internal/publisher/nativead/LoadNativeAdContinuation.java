/*
 * Continuation for m.b. When resumed, it stores the result and calls m.b again with itself. L$0 to
 * L$2 keep an m, a String and an h across a suspension.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNativeAdContinuation extends ContinuationImpl {
    public m L$0;
    public String L$1;
    public com.moloco.sdk.acm.h L$2;
    public int label;
    public Object result;
    public final m owner;

    public LoadNativeAdContinuation(m mVar, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever m.b returns, including a suspension marker, is handed back unchanged.
        return m.b(this.owner, null, 0L, this);
    }
}
