/*
 * Pairs a ScopeOwner with a CoroutineContext and serves that context as a CoroutineScope;
 * getClass() in the constructor rejects a null context, while owner is stored without a check.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ContextHolder2 implements CoroutineScope
{
    public final ScopeOwner owner;
    public final CoroutineContext context;
    
    public ContextHolder2(final ScopeOwner owner, final CoroutineContext context) {
        super();
        context.getClass();
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
