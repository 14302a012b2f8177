// Stand-in for a library class that the decompiler left under the unnamed package (Google datatransport's runtime); only the members the project's code calls.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

public class TransportRuntime {
    public static final Logger logger = Logger.getLogger("TransportRuntime");
    public Backends backends;
    public ExecutorService executor;

    public static class Backends {
        public TransportBackend find(String name) {
            return null;
        }
    }
}
