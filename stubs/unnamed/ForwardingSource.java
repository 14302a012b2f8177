// Stand-in for the source type a library's forwarding base wraps (decompiler name ForwardingSource).
package unnamed;

public interface ForwardingSource {
}
