// Stand-in for androidx.core's scroll feedback helper (decompiler name ScrollHelper).
package unnamed;

public interface ScrollHelper {
}
