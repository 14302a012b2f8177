/*
 * Maps points from a view's local coordinates into its window's coordinates, reusing one matrix
 * and one location array, so a single instance must not run on two threads at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

public final class WindowOffsetMapper implements ViewTransform {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void mapToWindow(@NotNull View view, @NotNull float[] fArr) {
        view.getClass();
        fArr.getClass();
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        // Walks up to the topmost View ancestor, whose screen and window locations differ by the
        // window's own offset.
        while (parent instanceof View) {
            View view2 = (View) parent;
            parent = view2.getParent();
            view = view2;
        }
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        view.getLocationInWindow(iArr);
        // transformMatrixToGlobal gives screen positions, and adding window minus screen location
        // turns them into window positions; a window origin at (0,0) that sits at (0,100) on
        // screen shifts points by (0,-100).
        matrix.postTranslate((float) (iArr[0] - i), (float) (iArr[1] - i2));
        c4.W(fArr, matrix);
    }
}
