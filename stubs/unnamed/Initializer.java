// Stand-in for a library class that the decompiler left under the unnamed package (the AdMob Mintegral
// adapter's init listener, which completes AdMob's init callback); only the members the project's code calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public class Initializer {
    public Initializer(int kind, Context context, InitializationCompleteCallback callback) {
    }
}
