// Stand-in for appcompat's menu builder (androidx, not on Maven Central) under the decompiler name MenuModel: its context and callback.
package unnamed;

import android.content.Context;

public class MenuModel {
    public final Context context;
    public Object callback;

    public MenuModel(Context context) {
        this.context = context;
    }
}
