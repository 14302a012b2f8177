// Stand-in for a library class that the decompiler left under the unnamed package (Google datatransport's backend that prepares a payload for sending); only the members the project's code calls.
package unnamed;

public class TransportFactory extends TransportBackend {
    public Object prepare(EncodedPayload payload) {
        return payload;
    }
}
