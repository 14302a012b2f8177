/*
 * Pairs a SlotNode with an index; EMPTY is one SlotLambda built with 1 and shared by every
 * KeyedSlot.
 */
package unnamed;

public final class KeyedSlot {
    public static final SlotLambda EMPTY = new SlotLambda(1);

    public final SlotNode node;
    public final int index;

    public KeyedSlot(SlotNode node, int index) {
        this.node = node;
        this.index = index;
    }
}
