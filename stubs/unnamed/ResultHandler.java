// Stand-in for a library class that the decompiler left under the unnamed package (emoji2's font loader); only the members the project's code calls.
package unnamed;

public class ResultHandler {
    public final Object lock = new Object();
    public Object executor;

    public void start(FontCallbackWrapper callback) {
    }
}
