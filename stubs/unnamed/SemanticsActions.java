// Stand-in for Compose UI's semantics actions (androidx, not on Maven Central) under the name the decompiler gave it: the action keys DelegatingTask kind 4 reads.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey customActions = new SemanticsKey("CustomActions");
    public static final SemanticsKey setText = new SemanticsKey("SetText");
}
