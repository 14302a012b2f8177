// Stand-in for a library service's event handler (decompiler name EventHandler).
package unnamed;

public interface EventHandler {
    void handleEvent(InteractionEvent event);
}
