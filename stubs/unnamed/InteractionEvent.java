// Stand-in for a library service's interaction event (decompiler name InteractionEvent).
package unnamed;

public class InteractionEvent {
}
