/*
 * Supplier that builds a new VersionInfoComponent on each get, pairing the source's current
 * version info with the shared DEFAULT executor.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoProvider implements ValueSupplier {
    public final DependencySource source;

    public VersionInfoProvider(VersionInfoSource versionInfoSource) {
        this.source = versionInfoSource;
    }

    @Override
    public final VersionInfoComponent get() {
        // The constructor only ever stores a VersionInfoSource, so this cast holds.
        VersionInfoParcel versionInfoParcel = ((VersionInfoSource) this.source).getVersionInfo();
        Executor2 executor2 = Schedulers.DEFAULT;
        Closer.checkNotNull(executor2);
        return new VersionInfoComponent(versionInfoParcel, executor2);
    }
}
