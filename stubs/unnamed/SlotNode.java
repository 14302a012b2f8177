// Stand-in for a Compose runtime slot-table node (decompiler name SlotNode).
package unnamed;

public class SlotNode {
}
