// Stand-in for a library class that the decompiler left under the unnamed package (Google datatransport's send step); only the members the project's code calls.
package unnamed;

public class SendTask implements Runnable {
    public SendTask(int kind, Object runtime, Object context, Object payload) {
    }

    @Override
    public void run() {
    }
}
