// Stand-in for a Play services measurement callback binder interface (decompiler name InitCallback).
package unnamed;

import android.os.IInterface;

public interface InitCallback extends IInterface {
}
