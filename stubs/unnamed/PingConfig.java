// Stand-in for an ads library's ping settings (buffering and request options).
package unnamed;

public class PingConfig {
    public boolean bufferPings;
    public Object requestOptions;
}
