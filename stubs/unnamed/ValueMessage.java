// Stand-in for a sub-message type of a protobuf-lite message (decompiler name ValueMessage), only named.
package unnamed;

public final class ValueMessage {
}
