package unnamed;

public final class ContextHolder2 implements ScopeWithContext
{
    public final ScopeOwner owner;
    public final ExecutionContext context;
    
    public ContextHolder2(final ScopeOwner owner, final ExecutionContext context) {
        super();
        // Context is null-checked here, so getCoroutineContext never returns null; owner may be
        // null.
        context.getClass();
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.context;
    }
}
