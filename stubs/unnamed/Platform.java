// Stand-in for a library class that the decompiler left under the unnamed package (a media player's platform state); only the members the project's code calls.
package unnamed;

public class Platform extends Environment {
    public Object currentState() {
        return null;
    }
}
