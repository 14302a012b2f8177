// Stand-in for Play services' IObjectWrapper (decompiler name WrappedObject): an object handed across a binder.
package unnamed;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
