// Stand-in for a Google Mobile Ads component built on the app context under the name the decompiler gave it.
package unnamed;

import android.content.Context;

public class ContextComponent {
    public final Context context;
    public final int kind;

    public ContextComponent(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
