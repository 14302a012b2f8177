// Stand-in for a payload message type of EventMessage's one-of field (decompiler name EventPayload12), only named.
package unnamed;

public final class EventPayload12 {
}
