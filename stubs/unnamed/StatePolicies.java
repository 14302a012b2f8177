// Stand-in for Compose runtime's state mutation policies (decompiler name StatePolicies): EQUALITY treats equal values as unchanged.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public enum StatePolicies {
    EQUALITY;

    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
