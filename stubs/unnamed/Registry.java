// Stand-in for a library class that the decompiler left under the unnamed package (a registry of components); only the members the project's code calls.
package unnamed;

public class Registry {
    public Object holder;
}
