// Stand-in for a persistent-collections library's counter (decompiler name IntCounter).
package unnamed;

public final class IntCounter {
    public int count;
}
