/*
 * Provides one shared INSTANCE, passing 3 to the l13 constructor.
 */
package unnamed;

public final class TypedSingleton extends l13 {
    public static final TypedSingleton INSTANCE = new TypedSingleton(3);

    public TypedSingleton(int n) {
        super(n);
    }
}
