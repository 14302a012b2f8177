// Stand-in for Compose's draw context (decompiler name DrawingContext): its size (packed floats), its canvas over an android Canvas and its transform.
package unnamed;

import android.graphics.Matrix;

public class DrawingContext {
    public final Canvas canvas;
    public long size;
    public Object transform;

    public DrawingContext(android.graphics.Canvas canvas, long size) {
        this.canvas = new Canvas(canvas);
        this.size = size;
        this.transform = new ContextTransform(this);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    // Compose's canvas: saves, restores, concatenates a 4x4 column-major matrix and clips to a path.
    public static final class Canvas {
        public final android.graphics.Canvas target;

        public Canvas(android.graphics.Canvas target) {
            this.target = target;
        }

        public void save() {
            target.save();
        }

        public void restore() {
            target.restore();
        }

        public void concat(float[] m) {
            Matrix matrix = new Matrix();
            matrix.setValues(new float[]{m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
            target.concat(matrix);
        }

        public void clipPath(DrawPath path) {
            target.clipPath(path);
        }
    }
}
