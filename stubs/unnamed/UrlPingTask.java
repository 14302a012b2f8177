// Stand-in for an ads library's ping of a URL: settings, pinger, context, store and source.
package unnamed;

public class UrlPingTask {
    public PingConfig adConfig = new PingConfig();
    public UrlPinger pinger = new UrlPinger();
    public Object pingContext;
    public PingStore store = new PingStore();
    public AdSourceInfo adSource = new AdSourceInfo();
}
