// Stand-in for a library's forwarding base class (decompiler name ForwardingBase): the source it forwards to.
package unnamed;

public class ForwardingBase {
    public final ForwardingSource source;

    public ForwardingBase(ForwardingSource source) {
        this.source = source;
    }
}
