// Stand-in for Compose's draw scope (decompiler name VectorDrawScope): its drawing context.
package unnamed;

public interface VectorDrawScope {
    DrawingContext getDrawContext();
}
