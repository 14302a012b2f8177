// Stand-in for an attribution SDK's id lifecycle (decompiler name LifecycleBase): the preferences keys of an id and its creation time.
package unnamed;

import android.content.Context;

public class LifecycleBase {
    public final Context context;
    public final String idKey;
    public final String creationTimeKey;
    public final String name;

    public LifecycleBase(Context context, String idKey, String creationTimeKey, String name) {
        this.context = context;
        this.idKey = idKey;
        this.creationTimeKey = creationTimeKey;
        this.name = name;
    }
}
