// Stand-in for a library's suspended-state value that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public class StateCursor {
}
