// Stand-in for a library class that the decompiler left under the unnamed package (an event publisher); only the members the project's code calls.
package unnamed;

public class Publisher {
    public void publish(Object first, Object second, Callback4 callback) {
    }
}
