// Stand-in for a library class that the decompiler left under the unnamed package (a media player's queue dispatcher); only the members the project's code calls.
package unnamed;

public class Dispatcher2 {
    public ComponentHolder2 holder;
}
