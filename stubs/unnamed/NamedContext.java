// Stand-in for a coroutine context element that carries a name (decompiler name NamedContext), like kotlinx.coroutines' CoroutineName.
package unnamed;

public final class NamedContext {
    public String name;
}
