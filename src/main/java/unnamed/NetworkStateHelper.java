/*
 * Builds a NetworkStatus snapshot from a ConnectivityManager: connected, validated, metered and
 * not-roaming, in that order.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateHelper {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkStateTracker");

    public static final NetworkStatus getNetworkState(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isValidated = false;
        // A missing active network counts as not connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        try {
            NetworkCapabilities capabilities = NetworkCapabilitiesCompat.getNetworkCapabilities(connectivityManager, ActiveNetworkCompat.getActiveNetwork(connectivityManager));
            if (capabilities != null) {
                // 16 is NET_CAPABILITY_VALIDATED
                isValidated = NetworkCapabilitiesCompat.hasCapability(capabilities, 16);
            }
        } catch (SecurityException e) {
            // Lacking permission to read capabilities only logs; isValidated stays false and a
            // status is still returned.
            WorkLogger.get().error(TAG, "Unable to validate active network", e);
        }
        // Like isConnected, this is false when there is no active NetworkInfo.
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
        // Metered is asked of the manager directly rather than taken from activeNetworkInfo.
        return new NetworkStatus(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), isNotRoaming);
    }
}
