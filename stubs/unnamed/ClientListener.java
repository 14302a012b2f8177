// Stand-in for an ad SDK's web view client listener that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public interface ClientListener {
}
