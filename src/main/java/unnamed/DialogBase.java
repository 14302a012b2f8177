package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose window features are requested before its content is set. */
public class DialogBase extends Dialog {
    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
