// Stand-in for an animation library's vector animation that animates each component with one float animation.
package unnamed;

/**
 * Unlike Compose's VectorizedFloatAnimationSpec, this stub implements no vector animation
 * interface and has no duration method.
 */
public class VectorSpecAdapter {
    public final Object listener;

    public VectorSpecAdapter(Object listener) {
        this.listener = listener;
    }

    public AnimVector getValueFromNanos(long timeNanos, AnimVector initial, AnimVector target, AnimVector velocity) {
        float[] values = new float[initial.values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((FloatSpec) listener).interpolate(timeNanos, initial.values[i], target.values[i], velocity.values[i]);
        }
        return new AnimVector(values);
    }

    public AnimVector getVelocityFromNanos(long timeNanos, AnimVector initial, AnimVector target, AnimVector velocity) {
        float[] values = new float[initial.values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((FloatSpec) listener).getVelocity(timeNanos, initial.values[i], target.values[i], velocity.values[i]);
        }
        return new AnimVector(values);
    }
}
