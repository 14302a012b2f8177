// Stand-in for Compose UI's semantics property key (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
