// Stand-in for a library class that the decompiler left under the unnamed package (a connection to a registry); only the members the project's code calls.
package unnamed;

public class Connection {
    public Object registry;
}
