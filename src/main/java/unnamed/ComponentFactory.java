/*
 * Builds one of fourteen kinds of object on demand from two injected providers, choosing the
 * branch by the kind number fixed at construction. Each call to get reads both sources again and
 * returns a newly constructed instance, so nothing is cached between calls. The sources are cast
 * to the types each branch expects, so a factory must be paired with providers of matching types
 * or get fails with a ClassCastException. Kinds 0 to 12 have their own branches, and every other
 * value, negative ones included, falls to the default branch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements Supplier {

    /**
     * Selects the branch in get; it is final, so one factory always builds the same kind of
     * object.
     */
    public final int kind;
    /**
     * First constructor input; kinds 0, 2, 5, 6, 11 and 12 read it through
     * ContextProvider.getContext rather than get, so for those kinds it must be a ContextProvider.
     */
    public final Provider firstSource;
    /**
     * Second input; kinds 0, 1 and 2 need a SettingsProvider, 9 and 10 a ContextProvider, 11 a
     * ConfigProvider, and the rest use plain get.
     */
    public final Provider secondSource;

    /**
     * Stores the sources as given; the parameter order puts kind last, unlike the field order.
     */
    public ComponentFactory(Provider firstSource, Provider secondSource, int kind) {
        this.kind = kind;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        // The casts inside each branch are checked only here, so a wrong pairing of kind and
        // providers surfaces on the first get, not at construction.
        switch (this.kind) {
            // Kinds 0 and 2 build the same thing: a PreferencesStore opened with the context and
            // the name field of the current settings.
            case 0: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                String name = ((SettingsProvider) this.secondSource).getSettings().name;
                return new PreferencesStore(context, name);
            }
            case 1: {
                // Kind 1 takes the processor source from the first provider and the whole settings
                // object, not just its name, from the second.
                ProcessorSource outPoolObj = (ProcessorSource) this.firstSource.get();
                Settings credentialsObj = ((SettingsProvider) this.secondSource).getSettings();
                return new Processor(outPoolObj, credentialsObj);
            }
            case 2: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                String name = ((SettingsProvider) this.secondSource).getSettings().name;
                return new PreferencesStore(context, name);
            }
            case 3: {
                zzbl lookupObj = (zzbl) this.firstSource.get();
                Clock componentObj = (Clock) this.secondSource.get();
                // Kinds 3 and 9 share the single Schedulers.executor and register it with Closer
                // before handing it to the new object.
                Executor2 mainThreadObj = Schedulers.executor;
                Closer.register(mainThreadObj);
                return new Scheduler(lookupObj, componentObj, mainThreadObj);
            }
            case 4: {
                ClockProvider clockProvider = (ClockProvider) this.firstSource.get();
                ApiProvider analyticsLoggerProvider = (ApiProvider) this.secondSource.get();
                return new Multibinding(clockProvider, analyticsLoggerProvider);
            }
            case 5: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                Module module = (Module) this.secondSource.get();
                return new Dispatcher(context, module);
            }
            case 6: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                Sender sender = (Sender) this.secondSource.get();
                return new Reporter(context, sender);
            }
            case 7: {
                Repository cacheObj = (Repository) this.firstSource.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.secondSource.get();
                Flag flag = FlowControl.refreshIntervalFlag;
                // Kinds 7 and 8 differ only in which flag they read; the Integer is unboxed and
                // widened to long at build time, so the Poller receives the value read at this
                // moment.
                long interval = ((Integer) zzba.zzc().get(flag)).intValue();
                return new Poller(cacheObj, interval, service);
            }
            case 8: {
                Repository cacheObj = (Repository) this.firstSource.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.secondSource.get();
                Flag flag = FlowControl.updateIntervalFlag;
                long interval = ((Integer) zzba.zzc().get(flag)).intValue();
                return new Poller(cacheObj, interval, service);
            }
            case 9: {
                Sender sender = (Sender) this.firstSource.get();
                Executor2 mainThreadObj = Schedulers.executor;
                Closer.register(mainThreadObj);
                Context context = ((ContextProvider) this.secondSource).getContext();
                // The constant 3 is Notifier's first argument, and here the context comes from the
                // second source, unlike most kinds.
                return new Notifier(3, sender, mainThreadObj, context);
            }
            case 10: {
                ScheduledExecutorService service = (ScheduledExecutorService) this.firstSource.get();
                ((ContextProvider) this.secondSource).getContext();
                // Kind 10 builds the Throttler from the executor and the constant 7.
                return new Throttler(service, 7);
            }
            case 11: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                Config config = ((ConfigProvider) this.secondSource).get();
                return new Fetcher(context, config);
            }
            case 12: {
                Context context = ((ContextProvider) this.firstSource).getContext();
                Spec spec = (Spec) this.secondSource.get();
                return new Binder(context, spec);
            }
            // Any kind outside 0 to 12 builds a Runner from an ExecutorService and a parent Task.
            default: {
                ExecutorService service = (ExecutorService) this.firstSource.get();
                Task parentObj = (Task) this.secondSource.get();
                return new Runner(service, parentObj);
            }
        }
    }
}
