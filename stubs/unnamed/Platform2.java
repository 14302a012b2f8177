// Stand-in for a library class that the decompiler left under the unnamed package (a media player's platform state); only the members the project's code calls.
package unnamed;

public class Platform2 extends Environment2 {
    public Object currentState() {
        return null;
    }
}
