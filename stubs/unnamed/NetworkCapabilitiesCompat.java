// Stand-in for WorkManager's network-capabilities helper (decompiler name NetworkCapabilitiesCompat).
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Hands both calls straight to the platform's ConnectivityManager and NetworkCapabilities.
 */
public final class NetworkCapabilitiesCompat {
    public static NetworkCapabilities getNetworkCapabilities(ConnectivityManager manager, Network network) {
        return manager.getNetworkCapabilities(network);
    }

    public static boolean hasCapability(NetworkCapabilities capabilities, int capability) {
        return capabilities.hasCapability(capability);
    }
}
