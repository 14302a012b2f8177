/*
 * A Binder stub that exposes a MediationInterscrollerAd over IPC. dispatchTransaction answers code
 * 1 with the ad's view wrapped as an interface and code 2 with the delegate flag. Both cases write
 * the no-exception header before the payload, and any other code returns false without writing a
 * reply. The two interface methods read straight from the wrapped ad.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

public final class InterscrollerAdStub extends BaseBinderStub implements InterscrollerAdInterface {
    public final MediationInterscrollerAd interscrollerAd;

    public InterscrollerAdStub(MediationInterscrollerAd interscrollerAd) {
        // The descriptor string is the interface token the base stub is built with for this Binder
        // interface.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
        this.interscrollerAd = interscrollerAd;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel source, Parcel reply) {
        if (transactionCode == 1) {
            WrappedObject viewWrapper = getWrappedView();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, viewWrapper);
            return true;
        }
        if (transactionCode != 2) {
            return false;
        }
        boolean shouldDelegate = interscrollerAd.shouldDelegateInterscrollerEffect();
        reply.writeNoException();
        ClassLoader cl = ParcelHelper.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, so the reader must decode it
        // the same way.
        reply.writeInt(shouldDelegate ? 1 : 0);
        return true;
    }


    @Override
    public final WrappedObject getWrappedView() {
        // A new wrapper is made on every call around whatever view the ad returns at that moment.
        View view = interscrollerAd.getView();
        return new WrappedObjectImpl(view);
    }

    @Override
    public final boolean shouldDelegateInterscrollerEffect() {
        return interscrollerAd.shouldDelegateInterscrollerEffect();
    }
}
