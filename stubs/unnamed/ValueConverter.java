// Stand-in for an animation library's converter of a value to an animation vector.
package unnamed;

public class ValueConverter {
}
