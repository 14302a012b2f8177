// Stand-in for a Play services measurement callback binder interface (decompiler name ActionCallback).
package unnamed;

import android.os.IInterface;

public interface ActionCallback extends IInterface {
}
