// Stand-in for a Ktor client plugin under its decompiler name xo1: its key, i (prepare from the configure block) and r (install into the client).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface xo1 {
    Object getKey();

    Object i(Function1 configure);

    void r(Object plugin, eo1 client);
}
