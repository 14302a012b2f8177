// Stand-in for an embedded script interpreter's value that the decompiler left under the unnamed package: its text.
package unnamed;

public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue("undefined");

    private final String text;

    public ScriptValue(String text) {
        this.text = text;
    }

    public String stringValue() {
        return text;
    }
}
