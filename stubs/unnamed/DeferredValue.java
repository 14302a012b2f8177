// Stand-in for an embedded script interpreter's deferred value that the decompiler left under the unnamed package.
package unnamed;

public class DeferredValue extends ScriptValue {
    public DeferredValue(String text) {
        super(text);
    }
}
