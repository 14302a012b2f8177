// Stand-in for a library class that the decompiler left under the unnamed package (a pair of values handed on); only the members the project's code calls.
package unnamed;

public class Event {
    public Object first;
    public Object second;
}
