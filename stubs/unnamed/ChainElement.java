// Stand-in for Compose UI's modifier element (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ChainElement {
    Object applyForward(Function2 function2, Object initial);

    Object applyBackward(Function2 function2, Object initial);

    boolean allMatch();
}
