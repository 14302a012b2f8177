/*
 * A switch-driven factory: each instance pairs a loosely typed source object with an integer id,
 * and create() picks one branch by that id, casts the source to the shape that branch expects, and
 * fetches or builds a single object from it. Some branches return a held value as it is. Others
 * wrap a newly built component in a ProviderWrapper together with an executor from Schedulers,
 * return a set that a feature flag decides is empty or holds one element, or parse JSON. The last
 * four build provider graphs and return a Renderer. The source's real type must match the id, or
 * the first create() call fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchingProvider implements Supplier {
    /**
     * Declared as Object so that one class can serve every branch; construction does no casting,
     * so a wrong source type only shows up when create() runs.
     */
    public final Object source;
    /**
     * Branch selector for create(); ids 0 to 25 have their own case, and any other value, negative
     * ones included, falls to the default branch, which treats the source as a Ref.
     */
    public final int switchId;

    /**
     * Stores both arguments unchecked.
     */
    public SwitchingProvider(Object source, int i) {
        this.switchId = i;
        this.source = source;
    }

    /**
     * Reads the same value as case 13 but can be called whatever switchId is; the source must be a
     * Holder whose value is a Payload, and the value is passed to Closer.checkNotNull before it is
     * returned.
     */
    public Payload getPayload() {
        Payload payload = (Payload) ((Holder) this.source).value;
        Closer.checkNotNull(payload);
        return payload;
    }

    @Override
    public final Object create() {
        // This class stores nothing from a call, so every create() call repeats its branch's work
        // and, for the building cases, returns a new object.
        switch (this.switchId) {
            case 0:
                // Takes the context from the ContextModule's contextSource, builds a ClientBuilder
                // with 3, and wraps it in a ClientAdapter with 0.
                return new ClientAdapter(new ClientBuilder(((ContextSource) ((ContextModule) this.source).contextSource).getContext(), 3), 0);
            case 1:
                // Only a cast of the held value, so a null value is returned as null.
                return (ViewGroup) ((Holder) this.source).value;
            case 2:
                return ((AdapterSource) this.source).getAdapter();
            case 3: {
                ModuleBundle mb = (ModuleBundle) this.source;
                // mb.module.create() runs on each call, so the Dispatcher gets the module that
                // supplier yields at that moment, along with the component's config and the data
                // source's analytics; the result runs on Schedulers.main.
                return new ProviderWrapper(new Dispatcher((Config) ((ComponentModule) mb.component).component.config, (Module) mb.module.create(), ((DataSource) mb.dataSource).getAnalytics()), Schedulers.main);
            }
            case 4: {
                Dependencies d = (Dependencies) this.source;
                Config c4 = (Config) ((ComponentModule) d.first).component.config;
                // d.second is asked for an executor on every call, and the Worker is built before
                // the flag check, so it is created even when the flag later discards it.
                Worker w = new Worker(c4, (Executor) d.second.create());
                Flag flag = FeatureFlags.experimentFlag;
                FrozenSet result;
                // When the flag value is true, the result is a one-element set holding the Worker
                // wrapped on the main scheduler; when false, it is the shared
                // RegularFrozenSet.EMPTY.
                if ((Boolean) zzba.zzc().a(flag)) {
                    ProviderWrapper wrapper = new ProviderWrapper(w, Schedulers.main);
                    int marker = FrozenSet.marker;
                    result = new SingletonFrozenSet(wrapper);
                } else {
                    int marker = FrozenSet.marker;
                    result = RegularFrozenSet.EMPTY;
                }
                Closer.checkNotNull(result);
                return result;
            }
            case 5:
                // Returns whatever the Signal source yields, with no wrapping.
                return ((Signal) this.source).getSignal();
            case 6: {
                ComponentFactory f = (ComponentFactory) this.source;
                // The Client is built from the first source's context and the name in the second
                // source's info.
                return new EventForwarder(new Client(((ContextSource) f.firstSource).getContext(), ((Holder8) f.secondSource).getInfo().name));
            }
            case 7:
                // The supplier's map is built on each call and wrapped in a new MapHolder.
                return new MapHolder((Map) ((MapSupplier) this.source).create());
            case 8:
                return new Wrapper(((DataSource) this.source).getHandler());
            case 9:
                // Returns the source object itself, so the object given to the constructor is the
                // product.
                return (UninitializedSdkComponent) this.source;
            case 10: {
                FormatConfig formatConfig = (FormatConfig) ((FormatSource) this.source).configHolder.value;
                Closer.checkNotNull(formatConfig);
                Set set;
                // The set is decided by whether a banner config is present: a FormatConfig with a
                // non-null bannerConfig gives {"banner"}, and a null one gives the immutable empty
                // set.
                if (formatConfig.bannerConfig != null) {
                    set = Collections.singleton("banner");
                } else {
                    set = Collections.EMPTY_SET;
                }
                Closer.checkNotNull(set);
                return set;
            }
            case 11: {
                ProviderFactory pf = (ProviderFactory) this.source;
                ConfigHolder configHolder = (ConfigHolder) pf.delegate.create();
                Closer.checkNotNull(configHolder);
                // An already parsed JSONObject is returned as it is; raw.text is parsed only when
                // json is null, so each such call parses the text again.
                JSONObject co = configHolder.json;
                if (co == null) {
                    co = null;
                    String string = configHolder.raw.text;
                    try {
                        // If this constructor throws JSONException, co stays null and the method
                        // returns null instead of throwing.
                        co = new JSONObject(string);
                    } catch (JSONException e) {
                        // Malformed JSON leaves the result null.
                    }
                }
                return co;
            }
            case 12: {
                // Gets the Payload through the provider held by the ConfigSource, then nests it in
                // a Wrapper2 inside a new ConfigResult.
                Payload payload = ((ConfigSource) this.source).provider.getPayload();
                Wrapper2 w2 = new Wrapper2(payload);
                ConfigResult config = new ConfigResult();
                config.wrapper = w2;
                return config;
            }
            case 13: {
                Payload payload = (Payload) ((Holder) this.source).value;
                Closer.checkNotNull(payload);
                return payload;
            }
            case 14: {
                Config configc = (Config) ((Supplier) this.source).create();
                // Builds a ProjectConfig from the supplier's Config, with mode 1 and no executor.
                return new ProjectConfig(configc, 1);
            }
            case 15: {
                // The source here is another SwitchingProvider whose own source is read as a
                // Supplier, so that provider's create() switch is bypassed; the result matches
                // case 14 but is wrapped with Schedulers.future.
                Config config15 = (Config) ((Supplier) ((SwitchingProvider) this.source).source).create();
                ProjectConfig pc15 = new ProjectConfig(config15, 1);
                Executor2 executor2 = Schedulers.future;
                return new ProviderWrapper(pc15, executor2);
            }
            case 16: {
                Dependencies2 dependencies2 = (Dependencies2) this.source;

                Parser p = (Parser) dependencies2.parser.create();
                ExecutorService ioExecutor = Schedulers.ioExecutor;
                Closer.checkNotNull(ioExecutor);
                // Gives the shared I/O executor to a new ThreadPool with 10; Closer.checkNotNull
                // is applied to the executor first.
                ThreadPool tp = new ThreadPool(ioExecutor, 10);

                Binder2 a2 = (Binder2) dependencies2.binder.create();
                Tracker t = new Tracker(3);
                // Parser, pool and binder are created on each call, so every Combiner gets its own
                // new dependencies plus a Tracker made with 3.
                Combiner c16 = new Combiner(p, tp, a2, t);

                return new CombinerProvider(c16);
            }
            case 17: {
                Executor2 main = Schedulers.main;
                Closer.checkNotNull(main);
                Dependencies dependencies17 = (Dependencies) this.source;

                // The first dependency yields the Source and the second a Map; both are built
                // before the flag is checked, as in case 4.
                Source dal = (Source) ((Provider2) dependencies17.first).create();

                Combiner2 c17 = new Combiner2(dal, (Map) ((MapSupplier) dependencies17.second).create());

                // Same gate as case 4 but with the cache flag: true gives a singleton set holding
                // the Combiner2 wrapped on main, false gives the immutable empty set.
                Set set = ((Boolean) zzba.zzc().a(FeatureFlags.cacheFlag)).booleanValue() ? Collections.singleton(new ProviderWrapper(c17, main)) : Collections.EMPTY_SET;
                Closer.checkNotNull(set);
                return set;
            }
            case 18: {
                ComponentFactory componentFactory = (ComponentFactory) this.source;
                Context ct = ((ContextSource) componentFactory.firstSource).getContext();
                // The context comes from the first source and the Factory2 from the second
                // source's create(); the resulting Loader2 runs on the main scheduler.
                Factory2 factory = (Factory2) componentFactory.secondSource.create();

                Loader2 object = new Loader2(ct, factory);

                Executor2 main = Schedulers.main;
                Closer.checkNotNull(main);
                return new ProviderWrapper(object, main);
            }
            case 19: {
                Dependencies dep = (Dependencies) this.source;

                Previ item1 = (Previ) ((Provider2) dep.first).create();
                Dependencies inner = (Dependencies) dep.second;
                // dep.second is itself a Dependencies whose first field is another Dependencies,
                // so the item sits two levels down and the util object sits beside it.
                Item previ = ((Dependencies) inner.first).getItem();
                zzj jsonu = ((UtilSource) inner.second).create();
                DataProcessor processor = new DataProcessor(previ, jsonu);
                // Combines the created Previ with a DataProcessor built from the nested item and
                // util object, then runs the result on main.
                Combiner2 c19 = new Combiner2(item1, processor);
                Executor2 main = Schedulers.main;
                Closer.checkNotNull(main);

                return new ProviderWrapper(c19, main);
            }
            case 20: {
                Bundle bundle = ((Holder7) this.source).value.bundle;

                // The bundle is taken from the holder's value and handed on with 5; no copy is
                // made here.
                return new BundleProvider(bundle, 5);
            }
            case 21:
                // The main scheduler and the options executor are passed to Closer.checkNotNull,
                // but neither is handed to the returned SignalMarker.
                Closer.checkNotNull(Schedulers.main);
                Closer.checkNotNull(((Options) ((Holder6) this.source).value.options).executor);
                return new SignalMarker();
            case 22: {
                Context context = ((Holder5) this.source).value.context;
                Closer.checkNotNull(context);
                ExecutorService ioExecutor = Schedulers.ioExecutor;
                Closer.checkNotNull(ioExecutor);

                // Both the context and the I/O executor go through Closer.checkNotNull first;
                // Dispatcher2 is given to Scopes.create through Futures.of, with a Loader3 over
                // the context, two null arguments, and 6.
                return Scopes.create(Default.INSTANCE, null, null, Futures.of(new Dispatcher2(ioExecutor)),
                             new Loader3(context), 6);
            }
            case 23: {
                // Ref.create() must yield a Holder4 whose value is of the k type; every provider
                // built below draws its bindings from the fields of that value.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k renderContext = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k) ((Holder4) ((Ref) this.source)
                        .create()).value;

                // The graph refers to itself so that the nested Ref can reach its providers.
                RenderGraph graph = new RenderGraph();
                // Every field of graph is set before rendererProvider.create() runs, so anything
                // reached later through graphRef sees a filled graph.
                graph.self = graph;
                graph.context = renderContext;
                Provider2 defaultsProvider = Provider2.of(Defaults.INSTANCE);
                Binding bindingB = (Binding) renderContext.b;
                Binding bindingD = (Binding) renderContext.d;
                Provider2 providerL = (Provider2) renderContext.l;
                Provider2 providerN = (Provider2) renderContext.n;
                Provider2 providerI = (Provider2) renderContext.i;
                Binding bindingE = (Binding) renderContext.e;
                // This first Signal takes the Defaults provider among its bindings and is stored
                // on the graph, and it is also passed as an input to the renderer's Signal.
                Provider2 signalProvider = Provider2.of(new Signal(bindingB, bindingD, providerL, defaultsProvider, providerN, providerI, bindingE));
                graph.signalProvider = signalProvider;
                Provider2 errorProvider = Provider2.of(ErrorReporter.INSTANCE);
                // Wraps the graph itself in a Ref with id 4 and hands it to the renderer's Signal,
                // letting that Signal reach back into the graph that builds it.
                Ref graphRef = new Ref(graph, 4);
                Binding bindingD2 = (Binding) renderContext.d;
                Provider2 providerL2 = (Provider2) renderContext.l;
                Provider2 providerK = (Provider2) renderContext.k;
                Binding bindingE2 = (Binding) renderContext.e;
                graph.rendererProvider = Provider2.of(new Signal(bindingD2, signalProvider, providerL2, providerK, errorProvider, graphRef, bindingE2));
                // The renderer is produced by the provider stored on the graph, not built
                // directly, and is passed to Closer.checkNotNull before it is returned.
                Renderer renderer = (Renderer) ((Provider2) graph.rendererProvider).create();
                Closer.checkNotNull(renderer);
                return renderer;
            }
            case 24: {
                // Same entry as case 23 but through a Holder11; no graph object is kept, and
                // providers are only joined in local variables.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k renderContext2 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k) ((Holder11) ((Ref) this.source)
                        .create()).value;
                Binding bindingB = (Binding) renderContext2.b;
                Binding bindingD = (Binding) renderContext2.d;
                Provider2 providerH = (Provider2) renderContext2.h;
                Provider2 scopedProvider = Provider2.of(new ScopedFactory(bindingB, bindingD, providerH, 7));
                // boundProvider, scopedProvider, outerChainProvider and identityProvider are each
                // handed to several factories below, so those factories share one Provider2
                // instance for each input.
                Provider2 boundProvider = Provider2.of(new BoundFactory(bindingB, scopedProvider, 13));
                Provider2 providerI = (Provider2) renderContext2.i;
                Provider2 providerC = (Provider2) renderContext2.c;
                Binding bindingE = (Binding) renderContext2.e;
                Provider2 linkProvider = Provider2.of(new LinkFactory(boundProvider, providerI, providerC, bindingE, 1));
                Provider2 chainProvider = Provider2.of(new ChainFactory(boundProvider, providerI, bindingB));
                Provider2 outerChainProvider = Provider2.of(new ChainFactory(chainProvider, bindingD, providerI, 3));
                Provider2 providerN = (Provider2) renderContext2.n;
                Provider2 keyedProvider = Provider2.of(new KeyedFactory(providerN, 14));
                Provider2 identityProvider = Provider2.of(IdentityMapper.INSTANCE);
                Provider2 mergeProvider = Provider2.of(new MergeFactory(keyedProvider, identityProvider, providerI));
                Provider2 signalProvider = Provider2.of(new Signal(bindingB, boundProvider, outerChainProvider, providerI, bindingD, mergeProvider, scopedProvider));
                Provider2 providerF = (Provider2) renderContext2.f;
                // Two stages, ids 0 and 1, feed the RendererFactory; the first is built from link,
                // signal and chain providers, the second from the group, chain and link providers.
                Provider2 firstStageProvider = Provider2.of(new StageFactory(linkProvider, signalProvider, outerChainProvider, providerI, providerF, bindingE, 0));
                Provider2 providerK = (Provider2) renderContext2.k;
                Provider2 secondScopedProvider = Provider2.of(new ScopedFactory(bindingB, bindingE, providerK, 6));
                Provider2 groupProvider = Provider2.of(new GroupFactory(bindingB, secondScopedProvider, scopedProvider, bindingE, identityProvider));
                Provider2 secondStageProvider = Provider2.of(new StageFactory(groupProvider, outerChainProvider, linkProvider, providerI, bindingD, bindingE, 1));
                Renderer renderer = (Renderer) Provider2.of(new RendererFactory(firstStageProvider, secondStageProvider, outerChainProvider, bindingE)).create();
                Closer.checkNotNull(renderer);
                return renderer;
            }
            case 25: {
                // Same entry shape again, through a Holder12.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k renderContexta = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k) ((Holder12) ((Ref) this.source)
                        .create()).value;
                Provider2 providerC = (Provider2) renderContexta.c;
                Provider2 providerI = (Provider2) renderContexta.i;
                Binding bindingE = (Binding) renderContexta.e;
                Provider2 scopedProvider = Provider2.of(new ScopedFactory(providerC, providerI, bindingE, 8));
                Provider2 mapperProvider = Provider2.of(Mappers.INSTANCE);
                Binding bindingB = (Binding) renderContexta.b;
                Binding bindingD = (Binding) renderContexta.d;
                Provider2 providerG = (Provider2) renderContexta.g;
                Provider2 setupProvider = Provider2.of(new SetupFactory(bindingB, bindingD, bindingE, providerG, providerI, mapperProvider));
                Provider2 providerN = (Provider2) renderContexta.n;
                // Three keyed providers over the same providerN, keyed 15, 16 and 17, each go into
                // a ChainFactory with ids 4, 5 and 6; the group joins all three chains.
                Provider2 firstKeyedProvider = Provider2.of(new KeyedFactory(providerN, 15));
                Provider2 providerO = (Provider2) renderContexta.o;
                Provider2 firstChainProvider = Provider2.of(new ChainFactory(firstKeyedProvider, providerO, providerI, 4));
                Provider2 secondKeyedProvider = Provider2.of(new KeyedFactory(providerN, 16));
                Provider2 secondChainProvider = Provider2.of(new ChainFactory(secondKeyedProvider, providerO, providerI, 5));
                Provider2 thirdKeyedProvider = Provider2.of(new KeyedFactory(providerN, 17));
                Provider2 thirdChainProvider = Provider2.of(new ChainFactory(thirdKeyedProvider, providerO, providerI, 6));
                Provider2 groupProvider = Provider2.of(new GroupFactory(firstChainProvider, secondChainProvider, thirdChainProvider, bindingD, providerI));
                Provider2 providerF = (Provider2) renderContexta.f;
                // A single stage, id 0; the group provider feeds the stage, the Signal and the
                // RendererFactory alike.
                Provider2 stageProvider = Provider2.of(new StageFactory(scopedProvider, setupProvider, groupProvider, providerI, providerF, bindingE, 0));
                Provider2 providerH = (Provider2) renderContexta.h;
                Provider2 providerK = (Provider2) renderContexta.k;
                Provider2 signalProvider = Provider2.of(new Signal(providerH, scopedProvider, groupProvider, providerK, providerI, bindingE, bindingD));
                Renderer obj = (Renderer) Provider2.of(new RendererFactory(stageProvider, signalProvider, groupProvider, bindingE)).create();
                Closer.checkNotNull(obj);
                return obj;
            }
            default: {
                // Unlike the numbered cases, the Ref's product is cast to ThreadPool and its value
                // is read as the k type, so any unlisted id needs a source of that shape.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k renderContext12 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k) ((ThreadPool) ((Ref) this.source)
                        .create()).value;
                Provider2 providerI = (Provider2) renderContext12.i;
                Provider2 keyedProvider = Provider2.of(new KeyedFactory(providerI, 18));
                Provider2 fallbackProvider = Provider2.of(Fallbacks.INSTANCE);
                Binding bindingD = (Binding) renderContext12.d;
                Provider2 componentProvider = Provider2.of(new ComponentFactory(bindingD, providerI, 13));
                Provider2 providerF = (Provider2) renderContext12.f;
                Binding bindingE = (Binding) renderContext12.e;
                // The keyed provider (key 18) and the component provider (13) are shared by the
                // stage, the Signal and the RendererFactory; the renderer is passed to
                // Closer.checkNotNull before it is returned.
                Provider2 stageProvider = Provider2.of(new StageFactory(keyedProvider, fallbackProvider, componentProvider, providerI, providerF, bindingE, 0));
                Provider2 providerH = (Provider2) renderContext12.h;
                Provider2 providerK = (Provider2) renderContext12.k;
                Provider2 signalProvider = Provider2.of(new Signal(providerH, keyedProvider, componentProvider, providerK, providerI, bindingE, bindingD));
                Renderer renderer = (Renderer) Provider2.of(new RendererFactory(stageProvider, signalProvider, componentProvider, bindingE)).create();
                Closer.checkNotNull(renderer);
                return renderer;
            }
        }
    }
}
