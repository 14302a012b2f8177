/*
 * Two-argument suspend lambda that reports a loaded ad to its callback. It takes the ad unit id
 * from its m owner and the price and field e from the captured y, and passes the resulting ad
 * info, the load timestamp and y.d.d to the callback. create clones the lambda with a new
 * continuation, and invoke runs that clone to the end in one call, since invokeSuspend has no
 * suspension point.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.y;
import com.moloco.sdk.internal.publisher.d0;
import com.moloco.sdk.internal.publisher.j1;
import com.moloco.sdk.publisher.MolocoAdKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final y ad;
    public final long adLoadedTimestamp;
    public final j1 callback;
    public final m owner;

    public AdLoadedNotifier(j1 j1Var, m mVar, y yVar, long j, Continuation continuation) {
        super(2, continuation);
        this.callback = j1Var;
        this.owner = mVar;
        this.ad = yVar;
        this.adLoadedTimestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        y ad = this.ad;
        long j = this.adLoadedTimestamp;
        return new AdLoadedNotifier(this.callback, this.owner, ad, j, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only for this call, and the new instance
        // does not keep it.
        AdLoadedNotifier adLoadedNotifier = (AdLoadedNotifier) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adLoadedNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        String adUnitId = this.owner.b_3;
        y yVar = this.ad;
        ((d0) this.callback).b(MolocoAdKt.createAdInfo(adUnitId, new Float(yVar.b), yVar.e), this.adLoadedTimestamp, yVar.d.d);
        return Unit.INSTANCE;
    }
}
