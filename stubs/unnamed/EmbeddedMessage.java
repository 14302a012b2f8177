// Stand-in for a sub-message type of a protobuf-lite message (decompiler name EmbeddedMessage), only named.
package unnamed;

public final class EmbeddedMessage {
}
