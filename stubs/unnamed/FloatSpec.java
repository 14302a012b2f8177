// Stand-in for an animation library's animation of one float value.
package unnamed;

public interface FloatSpec {
    float interpolate(long timeNanos, float startValue, float endValue, float startVelocity);

    float getVelocity(long timeNanos, float startValue, float endValue, float startVelocity);

    long getDuration(float startValue, float endValue, float startVelocity);
}
