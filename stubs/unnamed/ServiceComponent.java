// Stand-in for a library's lazily built service component (decompiler name ServiceComponent): the host builds its delegate on first use.
package unnamed;

public class ServiceComponent {
    public final ComponentHost host;
    public Object delegate;

    public ServiceComponent(ComponentHost host) {
        this.host = host;
    }

    public final void ensureInitialized() {
        if (delegate == null) delegate = host.createDelegate();
    }
}
