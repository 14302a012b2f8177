// Stand-in for an embedded script interpreter's evaluator that the decompiler left under the unnamed package.
package unnamed;

public interface Evaluator {
    ScriptValue evaluate(ScriptScope scope, ScriptValue statement);
}
