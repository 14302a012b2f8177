/*
 * Value supplier whose kind, fixed at construction, selects what create returns on each call. The
 * result is a constant string or enum, null, a new instance of one of several stores and helpers,
 * a fresh random UUID string, a list built from a flag, or a config value. Kinds that build
 * objects make a new one on every call.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class ObjectFactory implements ValueSupplier {
    public final int kind;

    public ObjectFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return "interstitial";
            case 1:
                return ComponentKind.AD_LOADER;
            case 2:
                return "native";
            case 3:
                // Kinds 3, 5, 6 and 7 supply null.
                return null;
            case 4:
                return new Repository();
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return new SignalCollector();
            case 9:
                return new EventRecorder();
            case 10:
                return new StateTracker();
            case 11:
                // Kinds 11, 24 and 27 each wrap the same default executor, checked for null first,
                // in a new object.
                Executor2 executor2 = Schedulers.DEFAULT;
                Closer.checkNotNull(executor2);
                return new BackgroundWorker(executor2);
            case 12:
                // Kinds 12 through 17 each bundle three fixed codes; for example, kind 15 yields
                // (1001, 1002, 1003).
                return new EventCodeSet(11, 12, 1007);
            case 13:
                return new EventCodeSet(19, 20, 1008);
            case 14:
                return new EventCodeSet(13, 14, 1004);
            case 15:
                return new EventCodeSet(1001, 1002, 1003);
            case 16:
                return new EventCodeSet(15, 16, 1005);
            case 17:
                return new EventCodeSet(17, 18, 1006);
            case 18:
                return new TimedLoader("", LoaderKind.SIGNALS);
            case 19:
                return new TimedLoader("t_load_as", LoaderKind.PRELOADED_LOADER);
            case 20:
                return new ResultHolder();
            case 21:
                return new RequestBuilder();
            case 22:
                zzt.zzc();
                // Each call yields a new random UUID in string form.
                String uuid = UUID.randomUUID().toString();
                Closer.checkNotNull(uuid);
                return uuid;
            case 23:
                return new ConfigStore();
            case 24:
                Executor2 executor22 = Schedulers.DEFAULT;
                Closer.checkNotNull(executor22);
                return new AsyncLoader(executor22);
            case 25:
                return new CacheStore();
            case 26:
                return new SessionStore();
            case 27:
                Executor2 executor23 = Schedulers.DEFAULT;
                Closer.checkNotNull(executor23);
                return new ExecutorSource(executor23, 0);
            case 28:
                // An empty flag value gives an empty, growable ArrayList. Otherwise the
                // comma-split parts come back in a fixed-size list, so "a,b" gives [a, b].
                List arrayList = new ArrayList();
                Flag flag = Flags.COMMA_LIST;
                if (!((String) zzba.zzc().a(flag)).isEmpty()) {
                    arrayList = Arrays.asList(((String) zzba.zzc().a(flag)).split(","));
                }
                Closer.checkNotNull(arrayList);
                return (List) arrayList;
            default:
                // Any kind outside 0 to 28 returns the value read through zzba.zzb().
                Flag flag2 = Flags.ROOT;
                return zzba.zzb().a();
        }
    }
}
