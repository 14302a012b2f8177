// Stand-in for the host that builds a library service component's delegate (decompiler name ComponentHost).
package unnamed;

public interface ComponentHost {
    Object createDelegate();
}
