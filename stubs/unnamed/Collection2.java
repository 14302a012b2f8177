// Stand-in for a library class that the decompiler left under the unnamed package (a media player's queue items); only the members the project's code calls.
package unnamed;

public class Collection2 {
    public boolean isEmpty() {
        return true;
    }

    public Object get(int index) {
        return null;
    }
}
