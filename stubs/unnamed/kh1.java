// Stand-in for a Kotlin no-argument function type under its decompiler name kh1.
package unnamed;

public interface kh1 {
    Object invoke();
}
