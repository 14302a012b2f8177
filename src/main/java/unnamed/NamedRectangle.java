/*
 * Inset source whose four edges come from an InsetValues held in a MutableState, so each side
 * reads the current rectangle. Density and layout direction are only null-checked, and the stored
 * values are returned unchanged. Equality compares only the rectangles, not the labels; toString
 * prints the label followed by the four edges.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

public final class NamedRectangle implements InsetsSource {
    public final String label;
    public final MutableState rectLazy;

    public NamedRectangle(InsetValues rect, String label) {
        this.label = label;
        rectLazy = StateFactory.newState(rect, StatePolicies.EQUALITY);
    }

    @Override
    public final int getTop(ScreenDensity density) {
        // getClass() acts as a null check: a null density throws NullPointerException here, even
        // though its value is unused.
        density.getClass();
        return getRect().top;
    }

    @Override
    public final int getRight(ScreenDensity density, LayoutDirectionKind layoutDirection) {
        density.getClass();
        // Layout direction is null-checked the same way and does not swap left and right.
        layoutDirection.getClass();
        return getRect().right;
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        density.getClass();
        return getRect().bottom;
    }

    @Override
    public final int getLeft(ScreenDensity density, LayoutDirectionKind layoutDirection) {
        density.getClass();
        layoutDirection.getClass();
        return getRect().left;
    }

    public final InsetValues getRect() {
        // Reads through the MutableState, so a Compose snapshot observer records this read.
        return (InsetValues) rectLazy.getValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NamedRectangle)) {
            return false;
        }
        return Intrinsics.areEqual(getRect(), ((NamedRectangle) o).getRect());
    }

    @Override
    public final int hashCode() {
        return label.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        sb.append("(left=");
        sb.append(getRect().left);
        sb.append(", top=");
        sb.append(getRect().top);
        sb.append(", right=");
        sb.append(getRect().right);
        sb.append(", bottom=");
        // For example, label "nav" with edges 1, 2, 3, 4 gives nav(left=1, top=2, right=3,
        // bottom=4).
        return SharedUtils.appendAndBuild(sb, getRect().bottom, ')');
    }
}
