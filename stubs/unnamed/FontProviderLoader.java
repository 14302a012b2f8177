// Stand-in for a library class that the decompiler left under the unnamed package (emoji2's font provider lookup); only the members the project's code calls.
package unnamed;

public class FontProviderLoader {
    public static FontProviderConfig load(Object source) {
        return null;
    }
}
