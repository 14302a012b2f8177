// Stand-in for Compose's draw transform (decompiler name ContextTransform): the context it draws into.
package unnamed;

public class ContextTransform {
    public final Object drawContext;

    public ContextTransform(Object drawContext) {
        this.drawContext = drawContext;
    }
}
