// Stand-in for Compose's 4x4 column-major matrix helpers (decompiler name MatrixUtils): identity and translation.
package unnamed;

public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static float[] createIdentity() {
        float[] matrix = new float[16];
        reset(matrix);
        return matrix;
    }

    public static void reset(float[] matrix) {
        for (int i = 0; i < 16; i++) matrix[i] = i % 5 == 0 ? 1f : 0f;
    }

    public static void translate(float[] m, float x, float y) {
        m[12] += x * m[0] + y * m[4];
        m[13] += x * m[1] + y * m[5];
        m[14] += x * m[2] + y * m[6];
        m[15] += x * m[3] + y * m[7];
    }
}
