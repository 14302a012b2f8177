// Stand-in for an ads library's stored ping.
package unnamed;

public class PingRecord {
    public final String source;
    public final int kind;
    public final String url;
    public final long timeMillis;

    public PingRecord(String source, int kind, String url, long timeMillis) {
        this.source = source;
        this.kind = kind;
        this.url = url;
        this.timeMillis = timeMillis;
    }
}
