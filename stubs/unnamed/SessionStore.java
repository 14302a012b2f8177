// Stand-in for a split-install library's sessions.
package unnamed;

import java.util.HashMap;

public class SessionStore {
    public FileStorage storage;
    public final HashMap<Integer, SessionEntry> sessions = new HashMap<>();

    public SessionEntry getSession(int index) {
        return sessions.get(index);
    }
}
