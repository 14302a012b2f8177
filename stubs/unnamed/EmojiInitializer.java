// Stand-in for a library class that the decompiler left under the unnamed package (emoji2's initializer); only the members the project's code calls.
package unnamed;

public class EmojiInitializer {
    public Object source;
}
