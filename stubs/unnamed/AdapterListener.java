// Stand-in for Google Mobile Ads' adapter-initialization listener binder interface (decompiler name AdapterListener).
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdapterListener extends IInterface {
    void onAdapterResult(zze error);

    void onAdapterReady();

    void onAdapterError(String message);
}
