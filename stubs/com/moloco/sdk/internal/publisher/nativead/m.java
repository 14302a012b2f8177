// Stand-in for the Moloco SDK's native ad loader (plain, called members only): its suspending
// steps (load, start, resolve, validate, prepare assets, render) finish at once with no value.
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class m {
    public final String b_3;

    public m(String adUnitId) {
        this.b_3 = adUnitId;
    }

    public static Object b(m loader, String bidResponse, long timeout, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object c(m loader, Object a, Object b, Object c, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object d(m loader, Object a, Object b, Object c, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public Object a(Object a, Object b, Object c, long timeout, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public Object f(Object a, long timeout, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public Object g(Object a, Object b, Object c, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
