// Stand-in for an animation library's built-in converters.
package unnamed;

public final class Converters {
    public static final ValueConverter floatConverter = new ValueConverter();

    private Converters() {
    }
}
