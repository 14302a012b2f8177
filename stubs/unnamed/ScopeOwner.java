// Stand-in for the owner (a lifecycle) that a lifecycle-bound coroutine scope keeps, under the name the decompiler gave it.
package unnamed;

public interface ScopeOwner {
}
