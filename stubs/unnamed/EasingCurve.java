// Stand-in for an animation library's easing curve.
package unnamed;

public interface EasingCurve {
    float transform(float fraction);
}
