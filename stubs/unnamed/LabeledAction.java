// Stand-in for Compose UI's accessibility action (androidx, not on Maven Central) under the name the decompiler gave it: a label and the action it runs.
package unnamed;

public final class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
