// Stand-in for the drag helper library's settle step (androidx customview's ViewDragHelper): nothing settles.
package unnamed;

public class SettleHelper {
    public boolean continueSettling() {
        return false;
    }
}
