// Stand-in for protobuf's InvalidProtocolBufferException (decompiler name ProtoParseException).
package unnamed;

public class ProtoParseException extends java.io.IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
