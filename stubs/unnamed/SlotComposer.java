// Stand-in for Compose's composer that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public class SlotComposer {
}
