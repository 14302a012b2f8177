/*
 * A zag callback whose zaa method starts the stored Intent for a result, using requestCode, from
 * either an Activity or a Fragment. Mode 0 selects the Activity path, and any other mode selects
 * the Fragment path. A null intent makes zaa do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.zag;

public final class StartActivityTask extends zag {
    public final Intent intent;
    public final int mode;
    public final int requestCode;
    public final Object host;

    /**
     * The host must be an Activity when mode is 0 and a Fragment otherwise, or the cast in zaa
     * throws ClassCastException.
     */
    public StartActivityTask(Intent intent, Object host, int requestCode, int mode) {
        this.mode = mode;
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        switch (this.mode) {
            case 0:
                if (this.intent != null) {
                    Activity activity = (Activity) this.host;
                    activity.startActivityForResult(this.intent, this.requestCode);
                }
                return;
            default:
                if (this.intent != null) {
                    Fragment fragment = (Fragment) this.host;
                    fragment.startActivityForResult(this.intent, this.requestCode);
                }
                return;
        }
    }
}
