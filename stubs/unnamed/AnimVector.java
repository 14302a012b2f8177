// Stand-in for an animation library's vector of animated floats.
package unnamed;

public class AnimVector {
    public final float[] values;

    public AnimVector(float... values) {
        this.values = values;
    }
}
