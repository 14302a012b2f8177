/*
 * Index-keyed supplier: get returns one object chosen by the index fixed at construction.
 * Depending on the index, that is a new signal object, a shared executor from Schedulers, the
 * DefaultClock instance, or a new single-thread pool. Shared executors and the clock are passed
 * through Closer.checkNotNull before they are returned. Index 23 and above, and any negative
 * index, all give a new SessionSignal.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ComponentFactory3 implements ValueSupplier {
    /**
     * Selects the branch in get. Values that match no case, including negatives, reach the default
     * branch.
     */
    public final int index;

    public ComponentFactory3(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            // Indexes 0, 1 and 2 wrap the same DEFAULT executor, differing only in the second
            // argument (1, 2 or 5) passed to ExecutorSignalTask.
            case 0: {
                Executor2 executor = Schedulers.DEFAULT;
                Closer.checkNotNull(executor);
                return new ExecutorSignalTask(executor, 1);
            }
            case 1: {
                Executor2 executor = Schedulers.DEFAULT;
                Closer.checkNotNull(executor);
                return new ExecutorSignalTask(executor, 2);
            }
            case 2: {
                Executor2 executor = Schedulers.DEFAULT;
                Closer.checkNotNull(executor);
                return new ExecutorSignalTask(executor, 5);
            }
            case 3:
                return new AppInfoSignal();
            case 4:
                return new DeviceInfoSignal();
            case 5: {
                EncryptedSignal encryptedSignal = new EncryptedSignal();
                // A GeneralSecurityException from registration is logged and swallowed, so the
                // EncryptedSignal is still returned either way.
                try {
                    AeadRegistrar.register();
                } catch (GeneralSecurityException e) {
                    zze.zza("Failed to Configure Aead. ".concat(e.toString()));
                    zzt.zzh().d("CryptoUtils.registerAead", e);
                }
                return encryptedSignal;
            }
            case 6:
                return new NetworkInfoSignal();
            case 7: {
                Clock instance = DefaultClock.getInstance();
                Closer.checkNotNull(instance);
                return instance;
            }
            case 8: {
                OptionalValueSignal optionalValueSignal = new OptionalValueSignal();
                // The signal is handed out with no value set.
                optionalValueSignal.value = null;
                return optionalValueSignal;
            }
            case 9:
                return new SettingsSignal();
            case 10: {
                // Indexes 10 and 14 both return the SECONDARY field, and 12 returns DEFAULT, so
                // repeated calls hand back the same shared object rather than a new one.
                Executor2 executor = Schedulers.SECONDARY;
                Closer.checkNotNull(executor);
                return executor;
            }
            case 11: {
                PoolThreadFactory threadFactory = new PoolThreadFactory();
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // One core and one maximum thread with an unbounded queue, so tasks run one at a
                // time in submission order. allowCoreThreadTimeOut lets even that single thread
                // end after 60 idle seconds.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, timeUnit, linkedBlockingQueue, threadFactory);
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                // The unconfigurable wrapper hides the pool's tuning setters from whoever receives
                // it.
                ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                // Picks the most specific wrapper: a ListeningService is returned as is, a
                // scheduled service goes into ScheduledServiceWrapper, and anything else goes into
                // Executor2.
                return unconfigurableExecutorService instanceof ListeningService ? (ListeningService) unconfigurableExecutorService : unconfigurableExecutorService instanceof ScheduledExecutorService ? new ScheduledServiceWrapper((ScheduledExecutorService) unconfigurableExecutorService) : new Executor2(unconfigurableExecutorService);
            }
            case 12: {
                Executor2 executor = Schedulers.DEFAULT;
                Closer.checkNotNull(executor);
                return executor;
            }
            case 13: {
                ScheduledServiceWrapper scheduled = Schedulers.SCHEDULED;
                Closer.checkNotNull(scheduled);
                return scheduled;
            }
            case 14: {
                Executor2 executor = Schedulers.SECONDARY;
                Closer.checkNotNull(executor);
                return executor;
            }
            case 15:
                // Index 15 returns another index-keyed factory, built with index 3.
                return new SwitchFactory(3);
            case 16:
                return new ScreenInfoSignal();
            case 17:
                return new LocaleSignal();
            case 18:
                return new StorageSignal();
            case 19:
                return new BatterySignal();
            case 20:
                return new AudioSignal();
            case 21:
                return new MemorySignal();
            case 22:
                return new PackageSignal();
            default:
                return new SessionSignal();
        }
    }
}
