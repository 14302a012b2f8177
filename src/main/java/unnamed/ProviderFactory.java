/*
 * Acts as a Supplier that, on each get(), asks one delegate Provider2 for an object and turns it
 * into a result chosen by a fixed index. Depending on the index, the object is returned after a
 * non-null check, wrapped together with the primary or secondary scheduler, wrapped in a module or
 * clock type, or passed to SetFactory.create to make a set. Nothing is cached, so every get()
 * calls the delegate again and builds a new wrapper. Indices 22 and above, and negatives, all take
 * the same set-building path.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.Set;

public final class ProviderFactory implements Supplier {
    /**
     * Values 0 to 21 pick a distinct case; every other value builds a set.
     */
    public final int index;
    /**
     * Called once per get(); whatever it returns is cast to the type the chosen case expects.
     */
    public final Provider2 delegate;

    /**
     * Fixes index 25, so get() always takes the set-building path.
     */
    public ProviderFactory(SetFactory setFactory, Provider2 provider) {
        this.index = 25;
        this.delegate = provider;
    }

    public ProviderFactory(Provider2 provider, int index) {
        this.index = index;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider2 provider = this.delegate;
        switch (index) {
            case 0: {
                // Cases 0, 1 and 5 return the delegate's object itself after passing it through
                // Closer.checkNotNull.
                ConfigHolder config = (ConfigHolder) provider.get();
                Closer.checkNotNull(config);
                return config;
            }

            case 1: {
                ResultHolder result = (ResultHolder) provider.get();
                Closer.checkNotNull(result);
                return result;
            }

            case 2: {
                // Unlike cases 3 and 9 to 19, the primary scheduler is not passed through
                // Closer.checkNotNull before wrapping.
                Source source = (Source) provider.get();
                Executor2 executor = Schedulers.primary;
                return new ProviderWrapper(source, executor);
            }

            case 3: {
                Repository repository = (Repository) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(repository, executor);
            }

            case 4: {
                Module module = (Module) provider.get();
                // Cases 4 and 8 wrap a Module without any scheduler, the first in a SingleProvider
                // and the second in a Binder2.
                return new SingleProvider(module);
            }

            case 5: {
                Holder holder = (Holder) provider.get();
                Closer.checkNotNull(holder);
                return holder;
            }

            case 6: {
                Holder holder = (Holder) provider.get();
                // Case 6 pairs the holder with the secondary scheduler and then defers it behind a
                // Lazy.
                ProviderWrapper wrapper = new ProviderWrapper(holder, Schedulers.secondary);
                int flag = Flags.value;
                return new Lazy(wrapper);
            }

            case 7: {
                Factory factory = (Factory) provider.get();
                // Same secondary-scheduler wrapping as case 6, but returned directly, not inside a
                // Lazy.
                return new ProviderWrapper(factory, Schedulers.secondary);
            }

            case 8: {
                Module module = (Module) provider.get();
                return new Binder2(module);
            }

            case 9: {
                // Cases 9 to 14 are identical: the collector is paired with the primary scheduler
                // after a non-null check.
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 10: {
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 11: {
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 12: {
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 13: {
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 14: {
                Collector collector = (Collector) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(collector, executor);
            }

            case 15: {
                // Cases 15 to 18 repeat the collector pattern for a Transformer, and case 19
                // repeats it for a Mapper.
                Transformer transformer = (Transformer) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(transformer, executor);
            }

            case 16: {
                Transformer transformer = (Transformer) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(transformer, executor);
            }

            case 17: {
                Transformer transformer = (Transformer) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(transformer, executor);
            }

            case 18: {
                Transformer transformer = (Transformer) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(transformer, executor);
            }

            case 19: {
                Mapper mapper = (Mapper) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                return new ProviderWrapper(mapper, executor);
            }

            case 20: {
                Scope instanceFactory = (Scope) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                // Builds a Module from the scope and the primary scheduler; Module is also the
                // input type that cases 4 and 8 expect from their delegate.
                return new Module(instanceFactory, executor);
            }

            case 21: {
                Clock clock = (Clock) provider.get();
                // Wraps the clock without any scheduler.
                return new ClockProvider(clock);
            }

            case 22: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                // Both the scheduler and the resulting set are checked for null before the set is
                // returned; cases 22 to 28 and the default branch all do this same work.
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 23: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 24: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 25: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 26: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 27: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            case 28: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }

            // Same steps as cases 22 to 28, so any index outside 0 to 21 also yields a set.
            default: {
                Multibinding multibinding = (Multibinding) provider.get();
                Executor2 executor = Schedulers.primary;
                Closer.checkNotNull(executor);
                Set set = SetFactory.create(multibinding, executor);
                Closer.checkNotNull(set);
                return set;
            }
        }
    }
}
