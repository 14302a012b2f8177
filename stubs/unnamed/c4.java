// Stand-in for Compose UI's matrix conversion under its obfuscated name: copies an android Matrix into a 4x4 column-major float matrix.
package unnamed;

import android.graphics.Matrix;

public final class c4 {
    private c4() {
    }

    public static void W(float[] target, Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        float[] m = {v[0], v[3], 0f, v[6], v[1], v[4], 0f, v[7], 0f, 0f, 1f, 0f, v[2], v[5], 0f, v[8]};
        System.arraycopy(m, 0, target, 0, 16);
    }
}
