// Stand-in for Play services' binder proxy base (decompiler names BaseServiceProxy and, in Google Mobile Ads, BinderProxyBase): writes the interface token and sends each call to the remote binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public BaseServiceProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    public BaseServiceProxy(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** Sends the call and returns the reply, read past its exception header; the caller recycles it. */
    public final Parcel transactForResult(int code, Parcel request) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException("call " + code + " to " + descriptor + " failed", e);
        } finally {
            request.recycle();
        }
    }

    /** Sends the call without waiting for a reply. */
    public final void transactOneWay(int code, Parcel request) {
        try {
            remote.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException("call " + code + " to " + descriptor + " failed", e);
        } finally {
            request.recycle();
        }
    }

    public final void transactVoid(int code, Parcel request) {
        transactForResult(code, request).recycle();
    }
}
