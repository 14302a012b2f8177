// Stand-in for a split-install library's session.
package unnamed;

public class SessionEntry {
    public int sessionId;
    public SessionState state = new SessionState();
}
