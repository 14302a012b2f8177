// Stand-in for an HTTP library's compiled lambda over a header set (decompiler name): the visitor DispatchingFunction case 5 hands to a registry.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadersLambda implements Function1<Object, Object> {
    public final Headers headers;
    public final int kind;

    public HeadersLambda(Headers headers, int kind) {
        this.headers = headers;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        return Unit.INSTANCE;
    }
}
