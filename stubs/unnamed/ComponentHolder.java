// Stand-in for a library class that the decompiler left under the unnamed package (a media player's component holder); only the members the project's code calls.
package unnamed;

public class ComponentHolder {
    public Builder builder;
    public Environment environment;
}
