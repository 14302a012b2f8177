/*
 * Holds one lazily created lifecycle for the process, built with fixed key names on the first
 * request.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends LifecycleBase {
    public static PaidV1Lifecycle instance;

    public PaidV1Lifecycle(Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
    }

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle paidV1Lifecycle;
        // The class lock means concurrent first calls build only one instance; later calls ignore
        // their context and return the first one.
        synchronized (PaidV1Lifecycle.class) {
            if (instance == null) {
                instance = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            paidV1Lifecycle = instance;
        }
        return paidV1Lifecycle;
    }
}
