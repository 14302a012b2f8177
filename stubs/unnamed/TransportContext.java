// Stand-in for a library class that the decompiler left under the unnamed package (Google datatransport's transport context); only the members the project's code calls.
package unnamed;

public class TransportContext {
    public String backendName;
}
