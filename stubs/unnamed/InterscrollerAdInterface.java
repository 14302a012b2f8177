// Stand-in for Google Mobile Ads' IMediationInterscrollerAd binder interface (decompiler name InterscrollerAdInterface).
package unnamed;

import android.os.IInterface;

public interface InterscrollerAdInterface extends IInterface {
    WrappedObject getWrappedView();

    boolean shouldDelegateInterscrollerEffect();
}
