// Stand-in for an ad SDK's binder interface that the decompiler left under the unnamed package: its descriptor.
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
    String c9 = "unnamed.RemoteServiceInterface";
}
