// Stand-in for a library's reference-counted resource that the decompiler left under the unnamed package: its count and the owner told on release.
package unnamed;

public class RefCountedResource {
    public int refCount;
    public final Owner owner;

    public RefCountedResource(int refCount, Owner owner) {
        this.refCount = refCount;
        this.owner = owner;
    }

    public interface Owner {
        void onReleased();
    }
}
