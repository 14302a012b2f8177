// Stand-in for an embedded script interpreter's scope that the decompiler left under the unnamed package: its names, its parent and the evaluator it runs with.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScriptScope {
    public final ScriptScope parent;
    public final Object evaluator;
    public final Map<String, ScriptValue> names = new HashMap<>();

    public ScriptScope(ScriptScope parent, Object evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public ScriptScope createChild() {
        return new ScriptScope(this, evaluator);
    }

    public void declare(String name, ScriptValue value) {
        names.put(name, value);
    }
}
