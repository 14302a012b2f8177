// Stand-in for androidx.core's colours and offsets of a gradient.
package unnamed;

import java.util.List;

/**
 * Holds a gradient's colours with their offsets, spreading two or three stops evenly from 0 to 1.
 */
public class GradientColors {
    public final int[] colors;
    public final float[] offsets;

    public GradientColors(List<Integer> colors, List<Float> offsets) {
        this.colors = new int[colors.size()];
        this.offsets = new float[offsets.size()];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = colors.get(i);
            this.offsets[i] = offsets.get(i);
        }
    }

    public GradientColors(int start, int center, int end) {
        colors = new int[] {start, center, end};
        offsets = new float[] {0f, 0.5f, 1f};
    }

    public GradientColors(int start, int end) {
        colors = new int[] {start, end};
        offsets = new float[] {0f, 1f};
    }
}
