// Stand-in for an HTTP client's HTTP/1 exchange codec (an internal class) under the name the decompiler gave it: its state, the response source and the connection it runs on.
package unnamed;

import okio.BufferedSource;

public class HttpStreamCodec {
    public interface Carrier {
        void markUnusable();
    }

    public int state;
    public final BufferedSource source;
    public final Carrier connection;

    public HttpStreamCodec(BufferedSource source, Carrier connection) {
        this.source = source;
        this.connection = connection;
    }
}
