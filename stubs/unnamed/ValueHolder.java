// Stand-in for Compose's value-holder interface that the decompiler left under the unnamed package.
package unnamed;

public interface ValueHolder {
    Object getValue();
}
