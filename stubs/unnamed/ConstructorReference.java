// Stand-in for Kotlin's compiled constructor reference (decompiler name ConstructorReference): the class and constructor signature it names.
package unnamed;

public abstract class ConstructorReference {
    public final Class owner;
    public final String signature;

    public ConstructorReference(Class owner, String signature) {
        this.owner = owner;
        this.signature = signature;
    }
}
