// Stand-in for an output that bytes go to (decompiler name OutputSink; a DataStore file write and a media extractor's output use it): the stream it writes into.
package unnamed;

import java.io.OutputStream;

public class OutputSink {
    public final OutputStream stream;

    public OutputSink(OutputStream stream) {
        this.stream = stream;
    }
}
