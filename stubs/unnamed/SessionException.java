// Stand-in for a split-install library's session error, with the session's index.
package unnamed;

public class SessionException extends RuntimeException {
    public final int sessionIndex;

    public SessionException(String message, int sessionIndex) {
        super(message);
        this.sessionIndex = sessionIndex;
    }
}
