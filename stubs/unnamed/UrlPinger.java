// Stand-in for an ads library's URL pinger: nothing is sent, the last URL is kept.
package unnamed;

public class UrlPinger {
    public String lastUrl;

    public void ping(String url, Object requestOptions, Object context, Object callback) {
        lastUrl = url;
    }
}
