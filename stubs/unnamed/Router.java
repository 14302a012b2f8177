// Stand-in for a library class that the decompiler left under the unnamed package (a message router); only the members the project's code calls.
package unnamed;

public class Router {
    public void route(Object first, Object second, Callback4 callback) {
    }
}
