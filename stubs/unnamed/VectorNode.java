// Stand-in for Compose's vector node base class (decompiler name VectorNode): draws into a scope and tells its listener when it changed.
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class VectorNode {
    public abstract void draw(VectorDrawScope scope);

    public abstract Function0 getInvalidateListener();

    public abstract void setInvalidateListener(Function0 listener);

    public final void invalidate() {
        Function0 listener = getInvalidateListener();
        if (listener != null) listener.invoke();
    }
}
