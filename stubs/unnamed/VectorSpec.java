// Stand-in for an animation library's animation of a vector of floats.
package unnamed;

public interface VectorSpec {
    AnimVector getValueFromNanos(long timeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector getVelocityFromNanos(long timeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
