// Stand-in for a collection library's set base under the name the decompiler gave it (a set view whose kind is given).
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractSetBase extends AbstractSet {
    public final int kind;

    protected AbstractSetBase(int kind) {
        this.kind = kind;
    }
}
