// Stand-in for an embedded script interpreter's function value that the decompiler left under the unnamed package: its name, a call and a copy.
package unnamed;

import java.util.List;

public abstract class BaseFunction extends ScriptValue {
    public final String name;

    public BaseFunction(String name) {
        super(name);
        this.name = name;
    }

    public abstract ScriptValue call(ScriptScope scope, List args);

    public abstract ScriptValue copy();
}
