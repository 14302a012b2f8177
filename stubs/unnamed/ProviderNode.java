// Stand-in for a dependency-injection library's provider node that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public class ProviderNode {
}
