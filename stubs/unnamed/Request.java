// Stand-in for a library class that the decompiler left under the unnamed package (a media player's queue update); only the members the project's code calls.
package unnamed;

public class Request {
    public Collection2 items() {
        return new Collection2();
    }
}
