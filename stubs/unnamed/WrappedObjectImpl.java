// Stand-in for Play services' ObjectWrapper (decompiler name WrappedObjectImpl): a binder that carries one object.
package unnamed;

import android.os.Parcel;

public final class WrappedObjectImpl extends BaseBinderStub implements WrappedObject {
    public final Object wrapped;

    public WrappedObjectImpl(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
