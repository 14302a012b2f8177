/*
 * Forwards adapter callbacks across a binder. Each method obtains a request parcel from the base
 * proxy, writes any argument into it and sends it through transactOneWay under a fixed code: 2 for
 * ready, 3 for error and 4 for result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdapterListenerProxy extends BaseServiceProxy implements AdapterListener
{
    @Override
    public final void onAdapterResult(zze error) {
        Parcel data = this.obtainRequest();
        ParcelHelper.writeParcelable(data, error);
        this.transactOneWay(4, data);
    }

    @Override
    public final void onAdapterReady() {
        this.transactOneWay(2, this.obtainRequest());
    }

    @Override
    public final void onAdapterError(String message) {
        // The given message is not sent; a fixed text is written instead.
        Parcel data = this.obtainRequest();
        data.writeString("Adapter returned null.");
        this.transactOneWay(3, data);
    }

    public AdapterListenerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
