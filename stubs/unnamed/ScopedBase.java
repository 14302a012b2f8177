// Stand-in for a library's scoped marker interface that the decompiler left under the unnamed package.
package unnamed;

public interface ScopedBase {
}
