// Stand-in for an ads library's store of pings.
package unnamed;

public class PingStore {
    public final DatabaseExecutor executor = new DatabaseExecutor();
}
