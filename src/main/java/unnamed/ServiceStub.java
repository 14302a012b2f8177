/*
 * Receives binder calls for one remote interface and hands transaction 2, an int and a string read
 * in that order, to the wrapped service as a new c74.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements RemoteServiceInterface {
    public final u02 service;

    public ServiceStub(u02 callback) {
        super();
        this.service = callback;
        this.attachInterface(this, RemoteServiceInterface.c9);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int n, Parcel in, Parcel out, int flags) throws RemoteException {
        String descriptor = RemoteServiceInterface.c9;
        // Every code in the user range first checks the interface token the caller wrote, so a
        // mismatched caller fails before any data is read.
        if (n >= 1 && n <= 0xFFFFFF) {
            in.enforceInterface(descriptor);
        }
        if (n == IBinder.INTERFACE_TRANSACTION) {
            out.writeString(descriptor);
            return true;
        }
        // Code 0xFFFFFF answers with no exception and the int 1, without reaching the service.
        if (n == 0xFFFFFF) {
            out.writeNoException();
            out.writeInt(1);
            return true;
        }
        // Any code other than 2, INTERFACE_TRANSACTION and 0xFFFFFF goes to the default Binder
        // handling.
        if (n != 2) {
            return super.onTransact(n, in, out, flags);
        }
        int id = in.readInt();
        String text = in.readString();
        // The service runs with the caller's identity cleared, so its own permission checks use
        // this process's identity; finally restores it even if f throws.
        long identity = Binder.clearCallingIdentity();
        try {
            service.f(new c74(id, text));
        }
        finally {
            Binder.restoreCallingIdentity(identity);
        }
        out.writeNoException();
        return true;
    }
}
