// Stand-in for a third media library's input that can be read ahead.
package unnamed;

import java.io.IOException;

public interface DataPeeker {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
