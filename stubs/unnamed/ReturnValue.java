// Stand-in for an embedded script interpreter's return statement result that the decompiler left under the unnamed package: the value returned.
package unnamed;

public class ReturnValue extends ScriptValue {
    public final ScriptValue value;

    public ReturnValue(ScriptValue value) {
        super("return");
        this.value = value;
    }
}
