/*
 * Two-argument Kotlin function whose behavior depends on kind. Kinds 0 to 3 set the brush, alpha,
 * scale or tint of a VectorPathNode and then invalidate it. Kind 4 copies a View's matrix into a
 * given Matrix, and any other kind falls to a default branch that returns null. The five shared
 * instances cover kinds 0 to 4 and are all created with arity 2.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PropertyAction extends Lambda implements Function2 {
    public static final PropertyAction SET_BRUSH;
    public static final PropertyAction SET_ALPHA;
    public static final PropertyAction SET_SCALE;
    public static final PropertyAction SET_TINT;
    public static final PropertyAction SET_MATRIX;
    public final int kind;

    static {
        SET_BRUSH = new PropertyAction(2, 0);
        SET_ALPHA = new PropertyAction(2, 1);
        SET_SCALE = new PropertyAction(2, 2);
        SET_TINT = new PropertyAction(2, 3);
        SET_MATRIX = new PropertyAction(2, 4);
    }

    public PropertyAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                VectorPathNode node = (VectorPathNode)first;
                PaintSource brush = (PaintSource)second;
                // getClass() throws NullPointerException for a null node before any field is
                // written.
                node.getClass();
                node.brush = brush;
                node.invalidate();
                return result;
            }
            case 1: {
                VectorPathNode node = (VectorPathNode)first;
                // Any boxed Number is accepted and narrowed to float.
                float alpha = ((Number)second).floatValue();
                node.getClass();
                node.alpha = alpha;
                node.invalidate();
                return result;
            }
            case 2: {
                VectorPathNode node = (VectorPathNode)first;
                float scale = ((Number)second).floatValue();
                node.getClass();
                node.scale = scale;
                node.invalidate();
                return result;
            }
            case 3: {
                VectorPathNode node = (VectorPathNode)first;
                int tint = ((TintValue)second).value;
                node.getClass();
                node.tint = tint;
                // Unlike the other setters, the tint branch also raises tintChanged before
                // invalidating.
                node.tintChanged = true;
                node.invalidate();
                return result;
            }
            case 4: {
                View view = (View)first;
                Matrix matrix = (Matrix)second;
                view.getClass();
                matrix.getClass();
                // The view's current transform is copied into the caller's matrix; the result
                // comes back through the second argument, and Unit is returned.
                matrix.set(view.getMatrix());
                return result;
            }
            default: {
                // Only casts and null-checks its arguments, then returns null instead of Unit.
                Receiver receiver = (Receiver)first;
                ((Number)second).longValue();
                receiver.getClass();
                HeldValue held = StaticHolder.INSTANCE;
                return null;
            }
        }
    }
}
