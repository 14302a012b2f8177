/*
 * A single supplier class whose kind field, fixed at construction, selects which ad-loading
 * component get() assembles. Each constructor stores its six providers into the slots first to
 * sixth in its own order, and the matching switch branch reads them back with casts. The
 * slot-to-type mapping exists only in that pairing of constructor and branch, so reordering one
 * side without the other shows up as a ClassCastException when get() runs, not at construction.
 * get() pulls values from the providers at call time and creates a new result object on each call.
 * Kinds 7 to 9 come only from the constructor that takes kind explicitly, and any kind outside 0
 * to 16 reaches the default branch.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory2 implements ValueSupplier {
    /**
     * Set to 0–6 or 10–17 by the dedicated constructors, or to any value by the seven-argument
     * one; it picks the branch in get().
     */
    public final int kind;
    /**
     * Slots first to sixth hold providers whose runtime type depends on kind; each branch casts a
     * slot to the type its constructor stored there.
     */
    public final BaseProvider first;
    public final BaseProvider second;
    public final BaseProvider fifth;
    public final BaseProvider sixth;
    public final BaseProvider third;
    public final BaseProvider fourth;

    /**
     * Kind 0: get() builds a PreloadManager, with third and fourth supplying a TaskRunner and a
     * ScheduledExecutorService.
     */
    public ComponentFactory2(ContextProvider first, AdUtilProvider second, Provider2 fifth, Provider2 sixth, Provider2 third, Provider2 fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 14: get() builds a RequestDispatcher, the type kinds 1 and 13 obtain from their
     * providers; first must yield a zzu.
     */
    public ComponentFactory2(ContextProvider second, Provider2 fifth, BaseProvider first, Provider2 sixth, Provider2 third, Provider2 fourth) {
        this.kind = 14;
        this.second = second;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2: get() builds a WebViewAdPresenter; fourth is the ComponentFactory whose context and
     * request parameters form the AdUnitContext.
     */
    public ComponentFactory2(ComponentFactory fourth, ContextProvider first, Provider2 second, WebViewModule fifth, ValueSupplier third, RequestModule sixth) {
        this.kind = 2;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
    }

    /**
     * Kind 1: get() builds a RequestTimer from the two request modules plus a Clock, timer
     * callbacks, a scheduler and a RequestDispatcher.
     */
    public ComponentFactory2(RequestModule fifth, RequestModule sixth, Provider2 first, Provider2 second, Provider2 third, Provider2 fourth) {
        this.kind = 1;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 15: get() builds a SessionTracker, with fifth, sixth and third supplying the
     * SessionStore, Clock and SessionListener.
     */
    public ComponentFactory2(Provider2 fifth, AdConfigurationProvider first, ContextProvider second, Provider2 sixth, Provider2 third, AdUtilProvider fourth) {
        this.kind = 15;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 13: get() builds a RequestCoordinator; fifth supplies a PreloadManager, the type kind 0
     * produces, and third an EventLogger.
     */
    public ComponentFactory2(Provider2 first, Provider2 second, RequestModule fourth, RequestModule sixth, Provider2 fifth, Provider2 third) {
        this.kind = 13;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Kind 11: get() builds a StrategyLoader, reading the Context from the fourth slot's instance
     * field rather than through get().
     */
    public ComponentFactory2(InstanceProvider fourth, Provider2 first, InstanceProvider second, AdRequestInfoProvider sixth, Provider2 fifth, VersionInfoProvider third) {
        this.kind = 11;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Kind 12: shaped like kind 11 but builds a FallbackLoader, passing a ResultTracker instead of
     * version info, and takes the Context from third.
     */
    public ComponentFactory2(InstanceProvider third, Provider2 first, InstanceProvider second, AdRequestInfoProvider fourth, Provider2 fifth, Provider2 sixth) {
        this.kind = 12;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 16: get() builds a MediationRouter, reading the registry, config, Context and Map from
     * the instance fields of third to sixth.
     */
    public ComponentFactory2(InstanceProvider third, Provider2 first, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, Provider2 second) {
        this.kind = 16;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
    }

    /**
     * Kind 17 has no case of its own, so get() falls to the default branch and builds a
     * MediationLoader, whose callback comes from fifth.
     */
    public ComponentFactory2(InstanceProvider first, InstanceProvider second, InstanceProvider third, Provider2 fourth, Provider2 sixth, Provider2 fifth) {
        this.kind = 17;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    /**
     * Kind 3: get() returns an AdLoader from a freshly assembled AdLoaderComponent; second is
     * declared BaseProvider but must be an AdEventEmitterProvider at runtime.
     */
    public ComponentFactory2(BaseProvider first, SessionModule third, ListenerModule fourth, AdUnitModule sixth, BaseProvider second, Provider2 fifth) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Kind 4: get() builds a SignalCollector; first must be a ContextProvider, and the
     * SignalModule's factory must be a ComponentFactory2.
     */
    public ComponentFactory2(BaseProvider first, RequestParametersProvider third, SignalModule fourth, BaseProvider second, Provider2 fifth, Provider2 sixth) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 6: get() delegates to createRenderer, which requires first to be a ContextProvider.
     */
    public ComponentFactory2(BaseProvider first, Provider2 fifth, BaseProvider second, Provider2 sixth, Provider2 third, Provider2 fourth) {
        this.kind = 6;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The only way to obtain kinds 7 to 9, which build LoadTaskFactory variants; a value outside 0
     * to 16 reaches the default branch.
     */
    public ComponentFactory2(BaseProvider first, ValueSupplier second, ValueSupplier third, ValueSupplier fourth, Provider2 fifth, Provider2 sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 5: get() builds a QueuedRequestRunner; second must be a ComponentModule, and fifth must
     * wrap a SettingsProvider.
     */
    public ComponentFactory2(BaseProvider first, BaseProvider second, ModuleWrapper fifth, BaseProvider third, BaseProvider fourth, BaseProvider sixth) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * Kind 10: get() builds a ConfigFetcher; first must be an AdUtilProvider, fourth a
     * VersionInfoProvider, and fifth a ModuleWrapper around a ContextProvider.
     */
    public ComponentFactory2(BaseProvider first, BaseProvider second, BaseProvider third, ModuleWrapper fifth, RequestParametersProvider sixth, BaseProvider fourth) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    /**
     * Builds an AdRenderer on the primary executor, assuming kind 6's slot layout: first is
     * context, fifth is event logger, second is scheduler, sixth is loader, third is reporter and
     * fourth is usage tracker.
     */
    public AdRenderer createRenderer() {
        Context context = ((ContextProvider) this.first).context();
        EventLogger eventLogger = (EventLogger) ((Provider2) this.fifth).get();
        Executor2 executor = Schedulers.primary;
        Closer.checkNotNull(executor);
        ScheduledExecutorService service = (ScheduledExecutorService) this.second.get();
        AdLoader loader = (AdLoader) ((Provider2) this.sixth).get();
        Reporter reporter = (Reporter) ((Provider2) this.third).get();
        UsageTracker usageTracker = (UsageTracker) ((Provider2) this.fourth).get();
        return new AdRenderer(context, eventLogger, executor, service, loader, reporter, usageTracker);
    }

    // Builds the object selected by kind from the stored providers.
    @Override
    public final Object get() {
        switch (this.kind) {
            // Apart from the shared primary executor, every argument is read from a slot; first
            // and second go through their typed accessors and the rest through get().
            case 0: {
                Context context = ((ContextProvider) this.first).context();
                zzj util = ((AdUtilProvider) this.second).get();
                CacheStore cacheStore = (CacheStore) ((Provider2) this.fifth).get();
                SettingsStore settingsStore = (SettingsStore) ((Provider2) this.sixth).get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                TaskRunner taskRunner = (TaskRunner) this.third.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.fourth.get();
                return new PreloadManager(context, util, cacheStore, settingsStore, executor, taskRunner, service);
            }
            case 1: {
                // The snapshot and request context come from two different RequestModule slots,
                // fifth and sixth, so swapping them changes which request each value describes.
                RequestSnapshot snapshot = ((RequestModule) this.fifth).snapshot();
                RequestContext requestContext = ((RequestModule) this.sixth).requestContext();
                Clock clock = (Clock) this.first.get();
                TimerCallbacks callbacks = (TimerCallbacks) this.second.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.third.get();
                RequestDispatcher dispatcher = (RequestDispatcher) this.fourth.get();
                return new RequestTimer(snapshot, requestContext, clock, callbacks, service, dispatcher);
            }
            case 2: {
                ComponentFactory factory = (ComponentFactory) this.fourth;
                // The unit context is built from the ComponentFactory's own providers,
                // independently of the Context read from first.
                Context unitContext = ((ContextProvider) factory.contextProvider).context();
                String adUnitId = ((RequestParametersProvider) factory.parametersProvider).parameters().adUnitId;
                AdUnitContext adUnit = new AdUnitContext(unitContext, adUnitId);
                Context context = ((ContextProvider) this.first).context();
                AdUnitRegistry registry = (AdUnitRegistry) this.second.get();
                AdWebViewHolder webViewAd = (AdWebViewHolder) ((WebViewModule) this.fifth).holder.webViewAd;
                // If the module holds no web view ad, the presenter receives a null WebView
                // instead of failing here.
                WebView view = webViewAd == null ? null : webViewAd.getWebView();
                JsBridge bridge = (JsBridge) this.third.get();
                RequestContext requestContext = ((RequestModule) this.sixth).requestContext();
                return new WebViewAdPresenter(adUnit, context, registry, view, bridge, requestContext);
            }
            case 3: {
                AdComponent component = (AdComponent) this.first.get();
                AdLoadParams params = ((SessionModule) this.third).session.params();
                ListenerSet listeners = ((ListenerModule) this.fourth).listeners;
                AdUnitInfo unitInfo = (AdUnitInfo) ((AdUnitModule) this.sixth).value;
                AdEventEmitter emitter = ((AdEventEmitterProvider) this.second).get();
                Reporter reporter = (Reporter) ((Provider2) this.fifth).get();
                // The tracker, relay and adapter are new objects with fixed arguments on every
                // call; only the parent comes from the provided component.
                AdComponent parent = component.parent;
                ParamsWrapper wrapper = new ParamsWrapper(params);
                ValueHolder holder = null;
                TaskTracker tracker = new TaskTracker(null, 0);
                EventRelay relay = new EventRelay(0, emitter, null);
                CallbackAdapter adapter = new CallbackAdapter(null, 21);
                FlagKey flag = Flags.ATTACH_REPORTER;
                // The reporter is attached only when the ATTACH_REPORTER flag lookup yields true;
                // otherwise an empty ValueHolder is substituted below, so the component never
                // receives null.
                if ((Boolean) zzba.zzc().a(flag)) {
                    holder = new ValueHolder();
                    holder.reporter = reporter;
                }
                Closer.checkRequirement(ListenerSet.class, listeners);
                ValueHolder reporterHolder = holder == null ? new ValueHolder() : holder;
                Closer.checkRequirement(AdUnitInfo.class, unitInfo);
                // A new AdLoaderComponent is assembled per call with task kind 7, and only its
                // loaderProvider's product is returned; the component itself is not kept.
                AdLoader loader = (AdLoader) new AdLoaderComponent(parent, adapter, unitInfo, new TaskKind(7), listeners, wrapper, reporterHolder, tracker, relay, null, null).loaderProvider.get();
                Closer.checkNotNull(loader);
                return loader;
            }
            case 4: {
                Context context = ((ContextProvider) this.first).context();
                RequestParameters parameters = ((RequestParametersProvider) this.third).parameters();
                SignalModule module = (SignalModule) this.fourth;
                Executor2 secondary = Schedulers.secondary;
                Closer.checkNotNull(secondary);
                Executor2 primary = Schedulers.primary;
                Closer.checkNotNull(primary);
                // The AppInfoReader uses the SignalModule's own context provider rather than
                // first, and the module's ComponentFactory2 is passed through Provider2.lazy.
                Context moduleContext = (Context) ((ContextHolder) module.contextModule).contextProvider.get();
                AppInfoReader reader = new AppInfoReader(moduleContext, primary);
                LazyValue lazyFactory = Provider2.lazy((ComponentFactory2) module.factory);
                // SignalTask receives both executors with secondary first; the primary executor is
                // also handed to SignalCollector directly.
                SignalTask task = new SignalTask(secondary, primary, reader, lazyFactory, 23);
                Closer.checkNotNull(primary);
                ScheduledExecutorService service = (ScheduledExecutorService) this.second.get();
                SignalCache cache = (SignalCache) ((Provider2) this.fifth).get();
                EventLogger eventLogger = (EventLogger) ((Provider2) this.sixth).get();
                return new SignalCollector(context, parameters, task, primary, service, cache, eventLogger);
            }
            case 5: {
                Context context = ((ContextProvider) this.first).context();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                RetryPolicy retryPolicy = new RetryPolicy(0);
                // The component is read from the ComponentModule's holder field, not fetched
                // through a provider.
                AdComponent component = (AdComponent) ((ComponentModule) this.second).holder.component;
                Closer.checkNotNull(component);
                Settings settings = ((SettingsProvider) ((ModuleWrapper) this.fifth).delegate).get();
                // Settings are wrapped in a new ValueHolder with argument 25 on each call, just as
                // RetryPolicy is created fresh with 0.
                ValueHolder holder = new ValueHolder(settings, 25);
                ArrayDeque deque = (ArrayDeque) this.third.get();
                OutcomeLogger outcomeLogger = (OutcomeLogger) this.fourth.get();
                LatencyTracker latencyTracker = (LatencyTracker) this.sixth.get();
                return new QueuedRequestRunner(context, executor, retryPolicy, component, holder, deque, outcomeLogger, latencyTracker);
            }
            case 6:
                return createRenderer();
            // Kinds 7, 8 and 9 build LoadTaskFactory through different constructors, so their
            // slots differ: 7 takes an AdUnitModule in second, 8 a TrackerModule in third, and 9 a
            // ResultTracker from a SessionModule in fourth.
            case 7: {
                AdComponent component = (AdComponent) this.first.get();
                AdUnitInfo unitInfo = (AdUnitInfo) ((AdUnitModule) this.second).value;
                AdLoadParams params = ((SessionModule) this.third).session.params();
                ListenerSet listeners = ((ListenerModule) this.fourth).listeners;
                Reporter reporter = (Reporter) ((Provider2) this.fifth).get();
                LoadMonitor monitor = (LoadMonitor) ((Provider2) this.sixth).get();
                return new LoadTaskFactory(component, unitInfo, params, listeners, reporter, monitor);
            }
            case 8: {
                AdComponent component = (AdComponent) this.first.get();
                AdLoadParams params = ((SessionModule) this.second).session.params();
                TaskTracker tracker = ((TrackerModule) this.third).tracker;
                ListenerSet listeners = ((ListenerModule) this.fourth).listeners;
                Reporter reporter = (Reporter) ((Provider2) this.fifth).get();
                LoadMonitor monitor = (LoadMonitor) ((Provider2) this.sixth).get();
                return new LoadTaskFactory(component, params, tracker, listeners, reporter, monitor);
            }
            case 9: {
                AdComponent component = (AdComponent) this.first.get();
                AdLoadParams params = ((SessionModule) this.second).session.params();
                ListenerSet listeners = ((ListenerModule) this.third).listeners;
                ResultTracker resultTracker = ((SessionModule) this.fourth).session.resultTracker;
                Reporter reporter = (Reporter) ((Provider2) this.fifth).get();
                LoadMonitor monitor = (LoadMonitor) ((Provider2) this.sixth).get();
                return new LoadTaskFactory(component, params, listeners, resultTracker, reporter, monitor);
            }
            case 10: {
                zzj util = ((AdUtilProvider) this.first).get();
                Context context = ((ContextProvider) this.second).context();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                ScheduledExecutorService service = (ScheduledExecutorService) this.third.get();
                Context packageContext = ((ContextProvider) ((ModuleWrapper) this.fifth).delegate).context();
                // The PackageInfoReader uses the context of the ModuleWrapper's delegate and
                // argument 3, separately from the Context taken from second.
                PackageInfoReader reader = new PackageInfoReader(packageContext, 3);
                RequestParameters parameters = ((RequestParametersProvider) this.sixth).parameters();
                VersionInfoParcel versionInfo = ((VersionInfoProvider) this.fourth).versionInfo();
                return new ConfigFetcher(util, context, executor, service, reader, parameters, versionInfo);
            }
            case 11: {
                // Context is read straight from the provider's instance field, while executor and
                // component are fetched through get() on every call.
                Context context = (Context) ((InstanceProvider) this.fourth).instance;
                Executor executor = (Executor) this.first.get();
                AdComponent component = (AdComponent) this.second.get();
                AdRequestInfo requestInfo = ((AdRequestInfoProvider) this.sixth).requestInfo();
                LoadStrategy strategy = (LoadStrategy) ((Provider2) this.fifth).get();
                ResponseParser parser = new ResponseParser();
                VersionInfoParcel versionInfo = ((VersionInfoProvider) this.third).versionInfo();
                return new StrategyLoader(context, executor, component, requestInfo, strategy, parser, versionInfo);
            }
            case 12: {
                Context context = (Context) ((InstanceProvider) this.third).instance;
                Executor executor = (Executor) this.first.get();
                AdComponent component = (AdComponent) this.second.get();
                AdRequestInfo requestInfo = ((AdRequestInfoProvider) this.fourth).requestInfo();
                FallbackStrategy strategy = (FallbackStrategy) ((Provider2) this.fifth).get();
                ResponseParser parser = new ResponseParser();
                ResultTracker resultTracker = (ResultTracker) ((Provider2) this.sixth).get();
                return new FallbackLoader(context, executor, component, requestInfo, strategy, parser, resultTracker);
            }
            case 13: {
                RequestDispatcher dispatcher = (RequestDispatcher) this.first.get();
                ResponseCache cache = (ResponseCache) this.second.get();
                RequestContext requestContext = ((RequestModule) this.fourth).requestContext();
                // The request details come from the sixth module's request field, while the
                // request context comes from the fourth module.
                RequestDetails details = ((RequestModule) this.sixth).request.details();
                PreloadManager preloadManager = (PreloadManager) ((Provider2) this.fifth).get();
                EventLogger eventLogger = (EventLogger) this.third.get();
                return new RequestCoordinator(dispatcher, cache, requestContext, details, preloadManager, eventLogger);
            }
            case 14: {
                Context context = ((ContextProvider) this.second).context();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Transport transport = (Transport) ((Provider2) this.fifth).get();
                // first is declared BaseProvider but must yield the zzu instance the
                // RequestDispatcher expects.
                zzu clientUtil = (zzu) this.first.get();
                ResponseCache cache = (ResponseCache) ((Provider2) this.sixth).get();
                OutcomeLogger outcomeLogger = (OutcomeLogger) ((Provider2) this.third).get();
                LatencyTracker latencyTracker = (LatencyTracker) ((Provider2) this.fourth).get();
                return new RequestDispatcher(context, executor, transport, clientUtil, cache, outcomeLogger, latencyTracker);
            }
            case 15: {
                SessionStore store = (SessionStore) ((Provider2) this.fifth).get();
                AdConfiguration configuration = ((AdConfigurationProvider) this.first).configuration();
                Context context = ((ContextProvider) this.second).context();
                Clock clock = (Clock) ((Provider2) this.sixth).get();
                SessionListener listener = (SessionListener) ((Provider2) this.third).get();
                zzj util = ((AdUtilProvider) this.fourth).get();
                return new SessionTracker(store, configuration, context, clock, listener, util);
            }
            case 16: {
                // Registry, config, Context and map are taken from instance fields; only the
                // factory and event bus go through get().
                AdapterRegistry registry = (AdapterRegistry) ((InstanceProvider) this.third).instance;
                AdapterFactory factory = (AdapterFactory) this.first.get();
                AdapterConfig config = (AdapterConfig) ((InstanceProvider) this.fourth).instance;
                Context context = (Context) ((InstanceProvider) this.fifth).instance;
                Map map = (Map) ((InstanceProvider) this.sixth).instance;
                EventBus eventBus = (EventBus) this.second.get();
                return new MediationRouter(registry, factory, config, context, map, eventBus);
            }
            // Reached by kind 17 and by any kind outside 0 to 16; fifth is fetched last and cast
            // to MediationCallback only at the constructor call.
            default: {
                Context context = (Context) this.first.get();
                ExecutorService service = (ExecutorService) this.second.get();
                NetworkAdapterLoader loader = (NetworkAdapterLoader) this.third.get();
                AdapterSettings settings = (AdapterSettings) this.fourth.get();
                EventBus eventBus = (EventBus) this.sixth.get();
                Object callback = ((Provider2) this.fifth).get();
                return new MediationLoader(context, service, loader, settings, eventBus, (MediationCallback) callback);
            }
        }
    }
}
