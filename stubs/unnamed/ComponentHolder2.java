// Stand-in for a library class that the decompiler left under the unnamed package (a media player's component holder); only the members the project's code calls.
package unnamed;

public class ComponentHolder2 {
    public Builder builder;
    public Environment2 environment;

    public void publish(Integer id, Subscriber2 subscriber, Callback4 callback) {
    }
}
