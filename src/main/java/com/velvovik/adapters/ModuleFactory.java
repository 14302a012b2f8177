/*
 * A single Callback class that acts as many functions, with type picking which one invoke runs.
 * Types 0 to 26 convert one argument, mostly by passing it to a static helper and returning the
 * helper's result. Type 27 registers two IndexedFactory bindings in a TypeRegistry. Type 28 and
 * every other value take a Context and assemble a crash-report delivery object from the
 * crash-report database plus endpoint, storage, network-check and outcome-recording parts. The
 * class keeps no state besides type, so one instance can serve repeated calls.
 */
package com.velvovik.adapters;

import android.content.Context;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.velvovik.internal.content.ReportEndpoint;
import com.velvovik.internal.mediation.MultiTaskHolder;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.E6;
import com.inmobi.media.Ej;
import com.inmobi.media.Fh;
import com.inmobi.media.Ll;
import com.inmobi.media.Mj;
import com.inmobi.media.Qa;
import com.inmobi.media.Ta;
import com.inmobi.media.Tf;
import com.inmobi.media.Tg;
import com.inmobi.media.U7;
import com.inmobi.media.V1;
import com.inmobi.media.X3;
import com.inmobi.media.di;
import com.inmobi.media.f3;
import com.inmobi.media.hi;
import com.inmobi.media.hj;
import com.inmobi.media.im;
import com.inmobi.media.pi;
import com.inmobi.media.qi;
import com.ironsource.Bd;
import com.ironsource.La;
import com.ironsource.T2;
import com.ironsource.U0;
import com.ironsource.U3;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;
import com.ironsource.u;
import com.ironsource.xb;
import com.moloco.sdk.acm.recorder.c;
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb;
import com.moloco.sdk.internal.error.crash.data.network.g;
import com.moloco.sdk.internal.error.crash.delivery.n;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.internal.z;
import com.moloco.sdk.service_locator.e;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Callback;
import unnamed.FailureResult;
import unnamed.IndexedFactory;
import unnamed.NoArgFunctionReference;
import unnamed.PrimaryBinding;
import unnamed.ResultUtils;
import unnamed.SecondaryBinding;
import unnamed.ServiceHandle;
import unnamed.TwoArgFunctionReference;
import unnamed.TypeRegistry;
import unnamed.UnitValue;
import unnamed.ValueHolder;
import unnamed.db;

/**
 * Single callback class whose behaviour is selected by {@link #type}.
 */
public final class ModuleFactory implements Callback {

    /**
     * Fixed at construction, so an instance always runs the same branch of invoke. Any value
     * outside 0 to 28, including 29, goes to the default branch.
     */
    public final int type;

    public ModuleFactory(int i4) {
        this.type = i4;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to the type the chosen branch expects, so an argument of the wrong
        // type throws ClassCastException.
        switch (type) {
            case 0:
                {
                    String name = ((MaxMediatedNetworkInfo) o).getName();
                    // A null network name throws NullPointerException here instead of being
                    // returned.
                    name.getClass();
                    return name;
                }
            case 1:
                {
                    Object[] args = new Object[1];
                    Byte value = (Byte) o;
                    args[0] = value;
                    // Unboxing a null Byte throws NullPointerException before any formatting
                    // happens. %02x gives two lowercase hex digits, and Formatter treats a
                    // negative byte as unsigned, so 10 becomes 0a and -1 becomes ff.
                    value.byteValue();
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 2:
                return E6.a(((Integer) o).intValue());
            case 3:
                return Ej.a((JSONObject) o);
            case 4:
                return Ej.c((Mj) o);
            case 5:
                return Ej.b((Mj) o);
            case 6:
                return Ej.a((Mj) o);
            case 7:
                return Fh.a((String) o);
            case 8:
                return Ll.a((ValueHolder) o);
            case 9:
                return Ta.a((Qa) o);
            case 10:
                return Tf.a((Map.Entry) o);
            case 11:
                return Tg.a((WeakReference) o);
            case 12:
                return U7.a((Ej) o);
            case 13:
                return V1.a((AppSetIdInfo) o);
            case 14:
                return X3.a((f3) o);
            case 15:
                return di.a((String) o);
            case 16:
                return hi.a("a_i_dep", (String) o);
            case 17:
                return hj.a((f3) o);
            case 18:
                return im.a((f3) o);
            case 19:
                return pi.a((qi) o);
            case 20:
                return Bd.b((U0) o);
            case 21:
                return La.b((La) o);
            case 22:
                return T2.b((JSONObject) o);
            case 23:
                return U3.c((AdapterBaseWrapper) o);
            case 24:
                return u.d((JSONObject) o);
            case 25:
                return u.c((JSONObject) o);
            case 26:
                return xb.b((Map.Entry) o);
            case 27:
                {
                    TypeRegistry registry = (TypeRegistry) o;
                    // A null registry throws here before any binding is added.
                    registry.getClass();
                    // The primary key gets IndexedFactory(28) and the secondary key IndexedFactory(29),
                    // which takes the default branch. The returned UnitValue.INSTANCE
                    // is only the callback's result.
                    registry.register(PrimaryBinding.KEY, new IndexedFactory(28));
                    registry.register(SecondaryBinding.KEY, new IndexedFactory(29));
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    Context context = (Context) o;
                    // A null Context throws here before any database or service work starts.
                    context.getClass();
                    // The crash-report DAO is wrapped in a MultiTaskHolder and, together with
                    // dispatchers e.c, becomes the repository passed to the returned n.
                    com.moloco.sdk.internal.error.crash.data.local.b crashReportDao =
                            CrashReportDb.a.a(context).b();
                    MultiTaskHolder taskHolder = new MultiTaskHolder(crashReportDao);
                    z dispatchers = e.c;
                    com.moloco.sdk.internal.error.crash.data.b repository =
                            new com.moloco.sdk.internal.error.crash.data.b(taskHolder, dispatchers);
                    Object result;
                    // A failed service lookup is captured as a FailureResult instead of escaping,
                    // so the check below can react to it.
                    try {
                        result = com.moloco.sdk.service_locator.j.a();
                    } catch (Throwable th2) {
                        result = new FailureResult(th2);
                    }
                    // Initialize and retry once if the first lookup failed
                    if (ResultUtils.exceptionOrNull(result) != null) {
                        // There is only one retry: if the second lookup also throws, the exception
                        // leaves invoke uncaught.
                        i0.e(context.getApplicationContext());
                        result = com.moloco.sdk.service_locator.j.a();
                    }
                    // When either lookup succeeded, result holds the looked-up value itself, so
                    // this cast reads the service handle directly.
                    ServiceHandle serviceHandle = (ServiceHandle) result;
                    g reportConfig = r1.g();
                    // reportTarget stays null when r1.g() returns no config, and the endpoint is
                    // then built with that null.
                    String reportTarget = reportConfig != null ? reportConfig.b : null;
                    ReportEndpoint endpoint = new ReportEndpoint(serviceHandle, reportTarget);
                    db storage = new db(context, 4);
                    com.moloco.sdk.internal.services.z networkService =
                            new com.moloco.sdk.internal.services.z(context);
                    // isNetworkAvailable and, below, recordReportOutcome are bound to their new
                    // instances as function references. n therefore receives callables, not the
                    // service objects.
                    NoArgFunctionReference networkCheck = new NoArgFunctionReference(0, networkService,
                            com.moloco.sdk.internal.services.z.class, "isNetworkAvailable",
                            "isNetworkAvailable()Z", 0, 2);
                    z deliveryDispatchers = e.c;
                    c recorder = com.moloco.sdk.acm.recorder.a.b();
                    com.moloco.sdk.internal.error.crash.c outcomeRecorder =
                            new com.moloco.sdk.internal.error.crash.c(recorder);
                    TwoArgFunctionReference recordOutcome = new TwoArgFunctionReference(2, outcomeRecorder,
                            com.moloco.sdk.internal.error.crash.c.class, "recordReportOutcome",
                            "recordReportOutcome(Lcom/moloco/sdk/internal/error/crash/delivery/DeliveryOutcome;Ljava/lang/String;)V",
                            0, 1);
                    // Each call builds a new repository, endpoint and storage; nothing is cached
                    // between invocations.
                    return new n(repository, endpoint, storage, networkCheck, deliveryDispatchers, recordOutcome);
                }
            // Every type not matched above lands here. The Context builds transport k and a
            // repository made the same way as in case 28, and both are returned inside delivery.e.
            default:
                {
                    Context context = (Context) o;
                    context.getClass();
                    k transport = new k(context);
                    com.moloco.sdk.internal.error.crash.data.local.b crashReportDao =
                            CrashReportDb.a.a(context).b();
                    MultiTaskHolder taskHolder = new MultiTaskHolder(crashReportDao);
                    z dispatchers = e.c;
                    com.moloco.sdk.internal.error.crash.data.b repository =
                            new com.moloco.sdk.internal.error.crash.data.b(taskHolder, dispatchers);
                    return new com.moloco.sdk.internal.error.crash.delivery.e(transport, repository);
                }
        }
    }
}
