// Stand-in for a split-install library's session step (deleting a finished session).
package unnamed;

public interface SessionAction {
    Object deleteSession();
}
