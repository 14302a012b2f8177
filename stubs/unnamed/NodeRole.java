// Stand-in for Compose UI's semantics role (androidx, not on Maven Central) under the name the decompiler gave it: its numeric value.
package unnamed;

public final class NodeRole {
    public final int value;

    public NodeRole(int value) {
        this.value = value;
    }
}
