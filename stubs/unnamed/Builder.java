// Stand-in for a library class that the decompiler left under the unnamed package (a media player's queue state); only the members the project's code calls.
package unnamed;

public class Builder {
    public Object items;
    public Object first;
    public Object current;
    public Object selected;
    public Object producer;

    public static Object select(Environment environment, Iterables items, Subscriber first, ProducerWrapper producer) {
        return null;
    }

    public static Object select2(Environment2 environment, Iterables items, Subscriber2 first, ProducerWrapper2 producer) {
        return null;
    }

    public void update(Object state) {
    }

    public void update2(Object state) {
    }
}
