package unnamed;

import com.velvovik.adapters.solrivia.SolriViaBid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An SDK event of one kind; 4: a held Solrivia bid expired, so it can no longer win. */
public final class IndexedAction implements Function0<Unit> {
    private final Object target;
    private final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 4) {
            ((SolriViaBid) target).bidSuccess = null;
        }
        return Unit.INSTANCE;
    }
}
