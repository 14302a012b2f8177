// Stand-in for a split-install library's session state.
package unnamed;

public class SessionState {
    public int status;
    public long version;
    public Object name;
}
