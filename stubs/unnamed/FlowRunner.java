// Stand-in for a coroutine library's suspending flow step that the decompiler left under the unnamed package: it completes at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowRunner {
    private FlowRunner() {
    }

    public static Object run(Object receiver, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
