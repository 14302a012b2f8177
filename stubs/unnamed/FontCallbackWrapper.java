// Stand-in for a library class that the decompiler left under the unnamed package (emoji2's load callback); only the members the project's code calls.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class FontCallbackWrapper {
    public FontCallbackWrapper(ErrorReporter reporter, ThreadPoolExecutor executor) {
    }
}
