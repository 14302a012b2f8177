// Stand-in for WorkManager's active-network helper (decompiler name ActiveNetworkCompat).
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ActiveNetworkCompat {
    public static Network getActiveNetwork(ConnectivityManager manager) {
        return manager.getActiveNetwork();
    }
}
