/*
 * A concrete ForwardingBase that only hands its ForwardingSource to the superclass.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(ForwardingSource singleton) {
        super(singleton);
    }
}
