// Stand-in for kotlinx.coroutines.android's Handler dispatcher under its decompiler name: the Handler it posts to, which the library keeps private.
package unnamed;

import android.os.Handler;

public class Handler2 {
    public final Handler handler;

    public Handler2(Handler handler) {
        this.handler = handler;
    }
}
