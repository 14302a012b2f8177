// Stand-in for an ad SDK's event listener under the name the decompiler gave it.
package unnamed;

public interface EventListener2 {
    void onEvent(de5 source, int parameter);
}
