/*
 * Unchecked exception wrapping an underlying cause, with or without a message.
 */
package unnamed;

public final class BridgeException extends RuntimeException {
    public BridgeException(String str, Throwable th) {
        super(str, th);
    }

    public BridgeException(Throwable th) {
        super(th);
    }
}
